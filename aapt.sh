#!/bin/bash
# Packages src/main/res with Debian's aapt into target/resources.ap_, giving every resource the id that R.java gives it.
# aapt checks public ids before it reads the layouts' @+id, so each id of R is declared here as well.
# Usage: bash aapt.sh ANDROID_ALL_JAR (the framework's resources.arsc is in that jar). Run from the project's root.
set -euo pipefail
mkdir -p target/public/values
awk '/static final class/ { type = $5 }
     /static final int/ { split($5, field, /[=;]/); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, field[1], field[2]
                          if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", field[1] }' \
    src/main/java/com/draritro/library_3kwan/R.java \
    | { echo '<resources>'; cat; echo '</resources>'; } > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/resources.ap_
