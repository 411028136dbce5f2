#!/bin/bash
# Build step run by Maven in the initialize phase (see pom.xml):
#  1. unpacks the classes of every AAR dependency into target/classes, where kotlinc, javac and surefire all see them;
#  2. copies src/main/java, less the files named in build/excluded.txt, into target/src-build, the folder both compilers build;
#  3. links the app's resources with the AARs' resources (Debian's aapt against framework-res.apk) into target/app-res.apk,
#     and writes the R classes of the app and of every library package;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
T=$(realpath "$1")
B=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. AARs
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$T/aar-x/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
    done
    touch "$d/.done"
  fi
done

# 2. Sources
rm -rf "$T/src-build"
cp -r src/main/java "$T/src-build"
{ grep -v '^\s*#' build/excluded.txt || true; } | sed 's/\s*#.*//' | while read -r f; do
  [ -n "$f" ] && rm -f "$T/src-build/$f"
done
# A file named like X.2.java is another class that got X's name; it stays out until renamed.
find "$T/src-build" -name '*.2.*' -delete

# 3. Resources
python3 build/resources.py "$T" "$FW"
