#!/usr/bin/env bash
# Run by the pom in generate-sources: puts the classes of the AARs that Maven copied into target/
# on the class paths, compiles the app's and the AARs' resources with Debian's aapt, and tells
# Robolectric where they are. The committed R.java stays the app's R (res/values/public.xml pins its ids).
set -euo pipefail
t=target
rm -rf "$t/aar/x" "$t/gen"
mkdir -p "$t/aar/x" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    d="$t/aar/x/$name"
    unzip -qo "$aar" -d "$d"
    out="$t/test-classes"
    if [ -f "$t/aar/main/$name.aar" ]; then
        out="$t/classes"
        if [ -d "$d/res" ]; then
            # aapt v1 rejects <id name="x"/> in values files.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
            res+=(-S "$d/res")
        fi
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/gen" -F "$t/resources.ap_"
rm "$t/gen/org/readium/r2/testapp/R.java"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
