#!/usr/bin/env bash
# Expands each AAR that maven-dependency-plugin copied to <target>/aars: its classes.jar and libs/*.jar
# into <target>/classes (the module's jar then holds them), and its res/, AndroidManifest.xml and R.txt
# into <target>/aar/<name>/ for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  rm -rf "$dir/classes.jar" "$dir/libs"
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
