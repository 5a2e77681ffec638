#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path and
# compiles the Android resources with Debian's aapt into me.picbox.R and target/resources.ap_.
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1: folder of .aar files, $2: where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
    done
  done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
res=(-S src/main/res) packages=() assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for aar in "$target"/aar/main/*.aar; do
  dir=$target/aar/unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/aapt"
echo "aapt: linking src/main/res with ${#packages[@]} libraries' resources"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --custom-package me.picbox \
  "${assets[@]}" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
