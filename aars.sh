#!/bin/bash
# Unpacks each AAR that Maven copied (its classes.jar and libs/*.jar onto target/classes), then
# has Debian's aapt make R.java for the app and for each AAR that has resources, and the
# resource package Robolectric reads (target/resources.ap_).
# Usage: aars.sh <folder of the copied .aar files> <target folder>
set -e
aars=$1 target=$2 base=$(cd "$(dirname "$0")" && pwd)
classes=$target/classes args=() packages=()
mkdir -p "$classes" "$target/generated-sources/r"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j" && rm -rf META-INF)
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
# the checked-in com/quavifen/fanxiansheng/Manifest.java is that class: drop the generated twin
rm -f "$target/generated-sources/r/com/quavifen/fanxiansheng/Manifest.java"
