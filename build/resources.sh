#!/usr/bin/env bash
# Compiles the app's resources with the libraries' in one run of Debian's aapt, so that their ids agree:
# R.java for the app and every library package into $3/generated-sources/r, the resource package
# $3/resources.ap_, and the test configuration through which Robolectric finds them.
# $1 = src/main, $2 = the unpacked AARs (android-libs/target/aar), $3 = the app's target folder.
set -euo pipefail
main=$1 aars=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
libres="$target/lib-res"
rm -rf "$libres" "$target/generated-sources/r"
mkdir -p "$libres" "$target/generated-sources/r" "$target/test-manifest" "$target/test-classes/com/android/tools"
args=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$libres/$name"
  # This aapt reads neither aapt2's <id name=".."/> nor attributes newer than its framework (API 29).
  find "$libres/$name" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' -e 's# android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"/d' {} +
  find "$libres/$name" -path '*values-v31*' -name '*.xml' \
    -exec perl -0pi -e 's#<item name="android:windowSplashScreen[^"]*">.*?</item>\s*##gs' {} +
  args+=(-S "$libres/$name")
done
# The test manifest (the resource package is only for Robolectric, which reads the manifest in it): the app's, plus the activity that Compose's createComposeRule starts.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>#' \
  "$main/AndroidManifest.xml" > "$target/test-manifest/AndroidManifest.xml"
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$target/test-manifest/AndroidManifest.xml" -S "$main/res" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/test-manifest/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.brarebex
PROPS
