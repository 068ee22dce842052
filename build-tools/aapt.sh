#!/usr/bin/env bash
# Links the app's resources with the AARs' resources (Debian's aapt2), generates R for the app, for
# `kyc` and for each library package, puts each AAR's classes on the class path (target/classes)
# and writes the config that points Robolectric at the resource APK.
set -euo pipefail
base=$1; target=$2; framework=$3
classes=$target/classes; gen=$target/generated-sources/r; flat=$target/aapt-flat
ln -sfn classes "$target/kotlin-classes"
mkdir -p "$classes" "$gen" "$flat" "$target/test-classes/com/android/tools" "$base/src/main/assets"
res_args=(); packages=kyc
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    fi
  fi
  [ -f "$flat/$name.zip" ] && res_args+=(-R "$flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
aapt2 link --warn-manifest-validation --auto-add-overlay --no-version-vectors -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -R "$flat/app.zip" \
  -A "$base/src/main/assets" --java "$gen" --extra-packages "$packages" -o "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lormevan.partnerapp
PROPS
