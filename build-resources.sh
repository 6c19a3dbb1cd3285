#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/android/aars: puts each
# AAR's classes on the class path (target/classes), builds the database asset from its SQL text and
# has Debian's aapt compile the resources into R sources and the resources APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
rm -rf "$out/aar" "$out/assets" target/generated-sources/aapt
mkdir -p "$out/aar" "$out/assets/databases" target/classes target/generated-sources/aapt

res=()
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know the <id name="x"/> shorthand.
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf target/classes/META-INF
cp -r src/main/assets/. "$out/assets/"
sqlite3 "$out/assets/databases/novelromance_book2.sqlite" < src/main/sql/novelromance_book2.sql

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$out/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out/resources.ap_"
