#!/usr/bin/env bash
# Build step called by Maven (pom.xml, phase generate-sources) with the target folder:
# unpacks the AARs that maven-dependency-plugin copied, puts their classes where kotlinc, javac and
# surefire look, and links the app's resources with theirs through Debian's aapt, which writes R for
# the app and for every library package, and the resource apk that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
cd "$target"
rm -rf aar aar-test aar-classes aar-test-classes generated-sources/r
mkdir -p aar aar-test aar-classes aar-test-classes generated-sources/r

unpack() { # folder of .aar files, folder to unpack into, folder for their classes
    local f name
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        name=$(basename "$f" .aar)
        unzip -qo "$f" -d "$2/$name"
        for jar in "$2/$name"/classes.jar "$2/$name"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
        done
    done
}
unpack aars aar aar-classes
unpack test-aars aar-test aar-test-classes

# aapt1 reads <id name="x"/> only in its older form <item type="id" name="x"/>.
grep -rl --include='*.xml' '<id name=' aar/*/res 2>/dev/null | while read -r xml; do
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$xml"
done || true

res=() packages=()
for dir in aar/*; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r --extra-packages "$extra" -F lightbill.apk
