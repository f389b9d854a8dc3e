#!/usr/bin/env bash
# Usage: aapt.sh <project-dir> <unpacked-aars-dir> <build-dir>
# Runs Debian's aapt once: R.java for the app package and for every AAR package (--extra-packages,
# each a full copy of the app's R), the binary resource package build-dir/resources.ap_ that
# Robolectric loads, and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
proj=$1; aars=$2; out=$3
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
gen=$out/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen" "$out/generated-test-resources/robolectric/com/android/tools"
args=(-S "$proj/src/main/res")
while IFS= read -r manifest; do
  d=$(dirname "$manifest")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done < <(find "$aars" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)
# full R copies only for the app's own extra packages (AAPT_APP_PACKAGES="a.b:c.d"); every
# library gets a small R of its own symbols from gen-lib-r.py (83 full copies were 165 MB)
extra=(); [ -n "${AAPT_APP_PACKAGES:-}" ] && extra=(--extra-packages "$AAPT_APP_PACKAGES")
mkdir -p "$out/aapt-symbols"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$proj/src/main/AndroidManifest.xml" -A "$proj/src/main/assets" "${args[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" \
  --output-text-symbols "$out/aapt-symbols" "${extra[@]}"
# BuildConfig of the manifest package and of each extra app package (the code reads BUILD_TYPE)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$proj/src/main/AndroidManifest.xml" | head -1)
for pkg in $app_pkg ${AAPT_APP_PACKAGES//:/ }; do
  mkdir -p "$gen/${pkg//.//}"
  cat > "$gen/${pkg//.//}/BuildConfig.java" <<J
package $pkg;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
J
done
python3 "$(dirname "$0")/gen-lib-r.py" "$out/aapt-symbols/R.txt" "$aars" "$gen"
cat > "$out/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<P
android_merged_manifest=$proj/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$proj/src/main/assets
P
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $(( ${#args[@]} / 2 )) res dirs"
