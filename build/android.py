#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

1. Stages src/main/java into target/staged-src, leaving out the files listed in build/excludes.txt
   (first-commit files that do not compile yet; the list only shrinks).
2. Unpacks the AARs Maven copied to target/aar-files and puts their classes into target/classes.
3. Copies each AAR's res/ with the fix-ups Debian's aapt needs, then runs aapt once to make R for the app
   and every library package, and the compiled resources target/resources.ap_.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
aars = os.path.join(target, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def stage():
    src = os.path.join(root, "src/main/java")
    out = os.path.join(target, "staged-src")
    with open(os.path.join(root, "build/excludes.txt")) as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


def unpack():
    for aar in glob.glob(os.path.join(target, "aar-files", "*.aar")):
        dest = os.path.join(aars, os.path.basename(aar)[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)


def library_classes():
    classes = os.path.join(target, "classes")
    stamp = os.path.join(target, "aar-classes.stamp")
    if os.path.exists(stamp) and os.path.exists(classes):
        return
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars, "*"))):
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                           or n.startswith("META-INF/services/") or n.endswith(".kotlin_module")])
    open(stamp, "w").close()


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')


def fix_values(text):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)

        return re.sub(r"<attr\b[^>]*/>", attr, m.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def library_resources():
    out = os.path.join(target, "aar-res")
    shutil.rmtree(out, ignore_errors=True)
    dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(aars, "*"))):
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package not in packages:
            packages.append(package)
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(out, os.path.basename(aar))
        shutil.copytree(res, dest)
        for path in glob.glob(os.path.join(dest, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            if os.path.basename(os.path.dirname(path)).startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
        dirs.append(dest)
    return dirs, packages


def aapt(dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_package = "com.zalrirel.facie"
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != app_package),
            "-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    stage()
    unpack()
    library_classes()
    aapt(*library_resources())
