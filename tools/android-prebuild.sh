#!/usr/bin/env bash
# Run by maven-antrun in generate-sources. Uses the AARs copied to <target>/aar-files (main) and
# <target>/test-aar-files (test): unpacks each to <target>/aars/<g>.<a>/, unzips its classes.jar and
# libs/*.jar into <target>/classes (test: <target>/test-classes), runs Debian aapt over src/main/res +
# all AAR res/ -> <target>/generated-sources/r/**/R.java and <target>/app-resources.ap_, and writes
# Robolectric's <target>/test-classes/com/android/tools/test_config.properties.
# Usage: android-prebuild.sh <basedir> <target dir> [own packages needing an R class, a:b:c]
set -euo pipefail
base=$(cd "$1" && pwd)
out=$2
own_extra=${3:-}
mkdir -p "$out"
out=$(cd "$out" && pwd)
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# Debian's aapt (1:10.0.0+r36) and framework-res.apk (API 29); installed on first use when we may
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-prebuild: apt-get install aapt android-framework-res unzip" >&2
    apt-get update -qq >&2
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >&2
  fi
fi
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip is much faster than one JVM per archive; jar (always in the JDK) is the fallback
if command -v unzip >/dev/null; then x() { unzip -q -o "$1"; }; else x() { jar xf "$1"; }; fi

unpack() { # <dir of .aar files> <dir to unpack classes into>
  local src=$1 classes=$2 f n d j
  mkdir -p "$classes"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    d=$out/aars/$n
    # skip an AAR already unpacked from this very file in an earlier build (mvn clean resets)
    [ "$d/.unpacked" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && x "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && x "$j")
    done
    rm -rf "$classes/META-INF"
    touch "$d/.unpacked"
  done
}
unpack "$out/aar-files" "$out/classes"
unpack "$out/test-aar-files" "$out/test-classes"

# resource dirs: the app's first (it wins), the stand-ins' (stubs/res), then every main AAR's
res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
pkgs=()
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
for f in "$out"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$out/aars/$(basename "$f" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # an R class is needed only for AARs whose R.txt is not empty
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
IFS=: read -r -a own <<< "$own_extra"
extra=$(printf '%s\n' "${pkgs[@]}" "${own[@]}" | { grep -v '^$' || true; } | sort -u | paste -sd: -)

assets=; [ -d "$base/src/main/assets" ] && assets=$base/src/main/assets
gen=$out/generated-sources/r
tmp=$out/generated-sources/r.tmp
rm -rf "$tmp"; mkdir -p "$tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res[@]}" \
  ${assets:+-A "$assets"} \
  -J "$tmp" ${extra:+--extra-packages "$extra"} \
  -F "$out/app-resources.ap_"
# keep the old R.java files (and their timestamps) when nothing changed, so javac is not re-run
if diff -rq "$tmp" "$gen" >/dev/null 2>&1; then rm -rf "$tmp"; else rm -rf "$gen"; mv "$tmp" "$gen"; fi

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app-resources.ap_
android_custom_package=$app_pkg
PROPS
