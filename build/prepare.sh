#!/usr/bin/env bash
# Prepares a build; Maven runs it in generate-sources with the build directory as its argument.
# 1. the sources compiled: src/main/java less the files that build/excluded-sources.txt lists;
# 2. each AAR's classes onto the main (or test) class path and its res/ into resource linking;
# 3. aapt: R for the app and every library package, and the resources APK Robolectric reads;
# 4. the empty native library csnogznemu (see stubs/csnogznemu/Loader.java) and the pl_native stand-in;
# 5. Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
app=com.bridenix.personalbanking
framework=/usr/share/android-framework-res/framework-res.apk

# Classes are rebuilt from scratch each time, so stale AAR classes never linger.
rm -rf "$out/included-src" "$out/aar" "$out/generated-sources/r" "$out/native" "$out/res" \
  "$out/classes" "$out/test-classes"
mkdir -p "$out/included-src" "$out/aar" "$out/generated-sources/r" "$out/native" "$out/classes" \
  "$out/test-classes/com/android/tools"

# 1. Sources
sed -e 's/[[:space:]]*#.*$//' -e '/^$/d' "$root/build/excluded-sources.txt" | sort >"$out/excluded.txt"
(cd "$root/src/main/java" && find . -type f | sed 's|^\./||' | LC_ALL=C sort | LC_ALL=C comm -23 - <(LC_ALL=C sort "$out/excluded.txt") \
  | tar -cf - -T -) | tar -xf - -C "$out/included-src"

# 2. AARs
res=()
packages=()
for kind in main test; do
  [ "$kind" = main ] && dest="$out/classes" || dest="$out/test-classes"
  for aar in "$out/aars/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$kind" = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

# 3. Resources. aapt 1 knows neither the <id> tag nor res/navigation: ids are rewritten as items
# and navigation folders staged as xml.
grep -rlZ '<id name=' "$out/aar"/*/res 2>/dev/null | xargs -0r sed -i 's|<id name=|<item type="id" name=|g' || true
# It also refuses a format on a platform attribute inside a styleable (constraintlayout) and an
# @id/ reference that comes before its @+id/ (material's layouts).
grep -rlZ 'name="android:' "$out/aar"/*/res 2>/dev/null | xargs -0r sed -i -E \
  -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' \
  -e 's|<attr name="(android:[^"]*)" format="[^"]*"|<attr name="\1"|g' || true
grep -rlZ '"@id/' "$out/aar"/*/res/layout* 2>/dev/null | xargs -0r sed -i 's|"@id/|"@+id/|g' || true
cp -r "$root/src/main/res" "$out/res"
for nav in "$out/res"/navigation*; do
  [ -d "$nav" ] || continue
  # merged into an existing xml folder, never moved inside it
  mkdir -p "$out/res/xml${nav##*/navigation}" && cp -r "$nav"/. "$out/res/xml${nav##*/navigation}" && rm -rf "$nav"
done
grep -rlZ '@navigation/' "$out/res" | xargs -0r sed -i 's|@navigation/|@xml/|g' || true
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$out/res" "${res[@]}" "${assets[@]}" -I "$framework" -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"
rjava="$out/generated-sources/r/${app//.//}/R.java"
# Library R classes extend the app's nested classes, so those may not be final.
sed -i 's/public static final class/public static class/' "$rjava"
if grep -q 'public static class xml ' "$rjava"; then
  sed -i 's/^}$/    public static class navigation extends xml {\n    }\n}/' "$rjava"
fi
nested=$(sed -n 's/^    public static class \([a-z]*\) .*/\1/p' "$rjava")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$out/generated-sources/r/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for n in $nested; do echo "    public static final class $n extends $app.R.$n {}"; done
    echo "}"
  } >"$out/generated-sources/r/${pkg//.//}/R.java"
done

# 4. The native library that the hidden classes load: empty, so their native methods stay unbound.
gcc -shared -fPIC -o "$out/native/libcsnogznemu.so" "$root/stubs/csnogznemu/csnogznemu.c"
# The liveness SDK's native library pl_native: a stand-in (see stubs/pl_native/pl_native.c).
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/libpl_native.so" "$root/stubs/pl_native/pl_native.c"

# 5. Robolectric's configuration
cat >"$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app
EOF
