#!/usr/bin/env bash
# Maven puts no AAR on a class path and has no aapt: this unpacks the AARs that
# maven-dependency-plugin copied to target/aar/{main,test}, puts their classes in
# target/classes (test-only ones in target/test-classes), makes the bundled database
# from src/main/db/icon_kbl.sql, and runs Debian's aapt once to make R (the app's and
# each library's) and the resource package target/resources.ap_ with the assets in it.
set -euo pipefail
framework_res=$1
target=target
rm -rf "$target/aar/unpacked" "$target/generated-sources/r" "$target/assets"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar/unpacked"
cp -r src/main/assets "$target/assets"
mkdir -p "$target/assets/databases"
sqlite3 "$target/assets/databases/icon_kbl.jpg" < src/main/db/icon_kbl.sql

res_args=(-S src/main/res)
packages=()
for scope in main test; do
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ "$scope" = test ] && [ -e "$target/aar/main/$name.aar" ]; then continue; fi
    dir="$target/aar/unpacked/$name"
    unzip -qo "$aar" -d "$dir"
    out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res_args[@]}" -A "$target/assets" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
