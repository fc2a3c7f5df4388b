#!/usr/bin/env bash
# Makes R and the binary resource package with Debian's aapt (packages aapt and android-framework-res).
# R is written for the app's package and for every library package whose R.txt names resources;
# the resources of the libraries that have their own come in as overlays. Debian's aapt (API 29) reads
# neither the <id name="x"/> shorthand nor core's API 31 attribute android:lStar, so the copied
# library values are mended for it.
# Arguments: <src/main> <folder of expanded AARs> <target>
set -euo pipefail
main=$1; aars=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"; libres="$target/aar-res"; out="$target/robolectric"
rm -rf "$gen" "$libres"; mkdir -p "$gen" "$libres" "$out"
overlays=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -s "$dir/R.txt" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -n "$(find "$dir" -path '*/res/*' -type f | head -n 1)" ]; then
    cp -r "$dir/res" "$libres/$name"
    find "$libres/$name" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' \
      -e '/android:lStar/d' {} +
    overlays+=(-S "$libres/$name")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${overlays[@]}" "${assets[@]}" -I "$framework" -F "$out/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, whose attribute was dropped above.
core="$gen/androidx/core/R.java"
[ -f "$core" ] && sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' "$core"
cp "$main/AndroidManifest.xml" "$out/AndroidManifest.xml"
