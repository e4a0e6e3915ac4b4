#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR that copy-dependencies put in
# target/aar, puts its classes into target/classes, and has Debian's aapt make R (for the app and
# every AAR package) and target/resources.ap_ from src/main/res and the AARs' res folders.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/generated-sources/r" src/main/res
res=(-S src/main/res)
pkgs=(com.sl.simplerichtext)
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# only the activity-result API classes of the newer androidx.activity (see pom.xml)
api="$T/aar-api/activity-result-api.aar"
if [ -f "$api" ] && [ ! -f "$T/classes/androidx/activity/result/ActivityResultLauncher.class" ]; then
  rm -rf "$T/aar-api/x" && unzip -qo "$api" classes.jar -d "$T/aar-api/x"
  unzip -qo "$T/aar-api/x/classes.jar" 'androidx/activity/result/*' -d "$T/classes"
fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
