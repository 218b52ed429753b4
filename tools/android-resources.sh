#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved and packages the Android resources with Debian's aapt.
#   $1 folder of the copied .aar files   $2 class output folder (gets each AAR's classes)
#   $3 folder for the generated R.java   $4 resource apk that Robolectric reads
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$rdir"

res_args=() packages=(com.selvavio.chaozhi razerdp.library butterknife com.youth.banner androidx.databinding)
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
  rm -rf "$classes/META-INF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" -S "$top/stubs/res" "${res_args[@]}" \
  -I "$framework" -J "$rdir" -F "$apk" --extra-packages "$extra"
