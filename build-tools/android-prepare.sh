#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes or target/test-classes), makes R and the
# resource apk with Debian's aapt, and writes the files that tell Robolectric where they are.
# Arguments: the build directory, aapt's framework-res.apk, the android-all jar.
set -euo pipefail
target=$1; framework=$2; androidall=$3
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"

res_args=(); packages=(cn.garmevio.pocolibs)
unpack() { # $1 = main|test, $2 = classes dir
  [ -d "$target/aars/$1" ] || return 0
  while IFS= read -r aar; do
    rel=${aar#"$target/aars/$1/"}; dir="$target/aar/$1/${rel//\//_}"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]; fi
      done
    fi
    if [ "$1" = main ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done < <(find "$target/aars/$1" -name '*.aar' | sort)
}
unpack main "$target/classes"
unpack test "$target/test-classes"

assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# the stand-in for the FFmpegAndroid AAR's bundled ffmpeg (native-stubs.sh builds it first)
[ -d "$target/native/assets" ] && assets+=(-A "$target/native/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.elnenor.kidscamera
PROPS
printf 'org.robolectric\\:android-all\\:15-robolectric-14663667-2=%s\n' "$androidall" > "$target/test-classes/robolectric-deps.properties"
