#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources) with the build folder (target).
# Maven puts no AAR on a class path: each AAR that the dependency plugin copied to target/aar is
# unpacked there; its classes go into target/classes, where javac and the tests see them (the test-only
# androidx.test monitor stays in its own folder, which surefire adds). Then Debian's aapt makes R (the
# app's and each AAR's) and the resources apk that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aapt/r"
res=(-S "$base/src/main/res")
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -f "$dir/classes.jar" ] || [ "$aar" -nt "$dir/classes.jar" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ "$(basename "$dir")" = monitor ] || (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/aapt/r" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coreui:android.support.fragment:android.support.mediacompat:android.support.coreutils:android.support.graphics.drawable:android.support.v7.recyclerview:cn.bingoogolapple.refreshlayout
