#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. lays the compiled source tree target/src-main: src/main/java less excluded-sources.txt;
#  2. unpacks the classes of the AARs that Maven fetched (target/aars) onto the class paths;
#  3. links src/main/res with the AARs' res/ through aapt into R.java for every R package
#     that the code names, and into the resources apk that Robolectric reads.
set -eu
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
cd "$base"

rm -rf "$t/src-main"
mkdir -p "$t"
cp -al src/main/java "$t/src-main"
if [ -f excluded-sources.txt ]; then
  (cd "$t/src-main" && { grep -v "^\s*\(#\|$\)" "$base/excluded-sources.txt" || true; } | tr '\n' '\0' | xargs -0 -r rm -f)
fi

# AARs (copied by Maven to target/aar-files): unpacked once each into target/aars; their
# classes go into target/classes, androidx.test's into target/test-classes.
mkdir -p "$t/classes" "$t/test-classes" "$t/aars"
find "$t/aar-files" -name '*.aar' 2>/dev/null | while read -r aar; do
  d=$t/aars/${aar#"$t/aar-files/"}
  d=${d%.aar}
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true; }
done
# aapt 1 reads <id name=".."/> in values only as <item type="id" name=".."/>.
grep -rlZ '<id name=' "$t/aars" --include='*.xml' 2>/dev/null | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
# material-dialogs is built against the old support library: its classes and layouts are moved
# to the androidx names (as jetifier does), its classes with jarjar (fetched once by Maven).
md=$t/aars/com/afollestad/material-dialogs/core/0.9.6.0/core-0.9.6.0
if [ -f "$md/classes.jar" ] && [ ! -f "$md/.jetified" ]; then
  m2=$HOME/.m2/repository
  mvn -B -ntp -q -f "$base/pom.xml" dependency:get -Dartifact=org.pantsbuild:jarjar:1.7.2
  cp=$m2/org/pantsbuild/jarjar/1.7.2/jarjar-1.7.2.jar
  for a in asm asm-commons asm-tree asm-analysis; do cp=$cp:$m2/org/ow2/asm/$a/7.0/$a-7.0.jar; done
  cat > "$md/jetify.rules" <<'RULES'
rule android.support.annotation.* androidx.annotation.@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.content.res.ResourcesCompat** androidx.core.content.res.ResourcesCompat@1
rule android.support.v4.graphics.drawable.DrawableCompat androidx.core.graphics.drawable.DrawableCompat
rule android.support.v4.util.SimpleArrayMap androidx.collection.SimpleArrayMap
rule android.support.v7.widget.AppCompat* androidx.appcompat.widget.AppCompat@1
rule android.support.v7.widget.GridLayoutManager** androidx.recyclerview.widget.GridLayoutManager@1
rule android.support.v7.widget.LinearLayoutManager** androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
RULES
  java -cp "$cp" org.pantsbuild.jarjar.Main process "$md/jetify.rules" "$md/classes.jar" "$md/classes-x.jar"
  mv "$md/classes-x.jar" "$md/classes.jar"
  grep -rlZ 'android\.support\.v7\.widget' "$md/res" | xargs -0 -r sed -i -E \
    -e 's/android\.support\.v7\.widget\.AppCompat/androidx.appcompat.widget.AppCompat/g' \
    -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g'
  rm -f "$t/classes/.unpacked-$(echo "$md/classes.jar" | md5sum | cut -c1-16)"
  touch "$md/.jetified"
fi
find "$t/aars" -name classes.jar -o -path '*/libs/*.jar' 2>/dev/null | sort | while read -r jar; do
  case "$jar" in "$t/aars/androidx/test/"*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
  stamp=$dest/.unpacked-$(echo "$jar" | md5sum | cut -c1-16)
  [ -f "$stamp" ] && continue
  unzip -qo "$jar" -x 'META-INF/*' -d "$dest"
  # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
  unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
  touch "$stamp"
done

# R packages: those imported, written out in full, or used bare in a package, plus each AAR's own.
pkgs=$( { grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?\s*$' src/main/java stubs 2>/dev/null | sed -E 's/^import //; s/\.R;?\s*$//'
          grep -rhoE '\b([a-z][a-zA-Z0-9_]*\.)+R\.(id|layout|string|drawable|color|dimen|style|attr|styleable|anim|animator|array|bool|integer|menu|mipmap|plurals|raw|xml|font|interpolator|transition)\b' src/main/java stubs 2>/dev/null | sed -E 's/\.R\.[a-z]+$//'
          find "$t/aars" -name AndroidManifest.xml -exec grep -ohE 'package="[^"]+"' {} + 2>/dev/null | sed -E 's/package="(.*)"/\1/'
        } | grep -vx 'com.obbevio' | grep -v '^android$' | sort -u | grep -vxF -f <(
          # packages whose R the sources hold themselves
          grep -rlE '^public final class R \{' --include=R.java src/main/java stubs 2>/dev/null | xargs -r grep -ohE '^package [a-zA-Z0-9_.]+' | sed 's/^package //' | sort -u; echo '#') | paste -sd: -)

resdirs=()
for d in src/main/res $(find "$t/aars" -mindepth 1 -type d -name res -prune 2>/dev/null | sort); do
  [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && resdirs+=(-S "$d")
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" ${pkgs:+--extra-packages "$pkgs"} \
  -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.obbevio
PROPS
