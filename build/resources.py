#!/usr/bin/env python3
"""Links the app's resources (src/main/res) with the resources of every unpacked AAR, using Debian's aapt.

Debian's aapt knows the framework of Android 10 only, so the AARs' resources are staged first without the
framework attributes it does not know (android:lStar ...) and without the folders for API 30 and above.
Writes target/app-res.apk, the app's R (package of the code's R import) and each library's R (its R.txt names),
and Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys

T, FW = sys.argv[1], sys.argv[2]
B = os.getcwd()
APP_PKG = 'com.targatelematics.targadrive'
gen = os.path.join(T, 'generated-sources', 'r')


def known_framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def stage(known, src, dst):
    bad = lambda name: name not in known
    # aapt has no <macro>: each @macro/name is replaced by the macro's value.
    macros = {}
    for root, dirs, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()))
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)(-|$)', top)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            x = open(s, encoding='utf-8').read()
            x = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                       lambda m: '' if bad(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                       lambda m: '' if bad(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                       lambda m: '' if bad(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s+android:(\w+)="[^"]*"',
                       lambda m: '' if bad(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s*<item name="[\w:.]+"[^>]*>\?android:attr/(\w+)</item>',
                       lambda m: '' if bad(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', x)
            x = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), x)
            x = re.sub(r'<id name="', '<item type="id" name="', x)
            x = x.replace('"@id/', '"@+id/')
            x = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', x)
            x = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', x)
            x = re.sub(r'<attr name="(android:\w+)" format="[^"]*"', r'<attr name="\1"', x)
            open(d, 'w', encoding='utf-8').write(x)


def main():
    known = known_framework_attrs()
    libs = []
    for n in sorted(os.listdir(os.path.join(T, 'aar-x'))):
        d = os.path.join(T, 'aar-x', n)
        man = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.isfile(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        libs.append((n, pkg, d))
    staging = os.path.join(T, 'res-staging')
    stamp = os.path.join(staging, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(staging, ignore_errors=True)
        for n, pkg, d in libs:
            if os.path.isdir(os.path.join(d, 'res')):
                stage(known, os.path.join(d, 'res'), os.path.join(staging, n))
        open(stamp, 'w').close()
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(B, 'src/main/AndroidManifest.xml'), '-I', FW,
           '-F', os.path.join(T, 'app-res.apk'), '-J', gen, '--custom-package', APP_PKG,
           '--output-text-symbols', T]
    if os.path.isdir(os.path.join(B, 'src/main/assets')):
        cmd += ['-A', os.path.join(B, 'src/main/assets')]
    cmd += ['-S', os.path.join(B, 'src/main/res')]
    for n, pkg, d in libs:
        if os.path.isdir(os.path.join(staging, n)):
            cmd += ['-S', os.path.join(staging, n)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)

    # The library R classes: the names of each library's R.txt with the linked ids. A library's styleable arrays
    # keep the framework attributes that aapt does not know (android:lStar...): the library reads them by index.
    linked = {}
    for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
        parts = line.split(' ', 3)
        linked[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {APP_PKG}
    for n, pkg, d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if pkg in done or not os.path.isfile(rtxt):
            continue
        done.add(pkg)
        by_type, arrays, children = {}, {}, {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            jt, t, name, val = parts[0], parts[1], parts[2], parts[3].strip()
            if t == 'styleable' and jt == 'int[]':
                arrays[name] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', val)]
            elif t == 'styleable':
                children.setdefault(name, int(val))
            elif (t, name) in linked:
                by_type.setdefault(t, []).append((name,) + linked[(t, name)])
        owner = {}
        for c in children:
            owner[c] = max((s for s in arrays if c.startswith(s + '_')), key=len, default=None)
        items = []
        for s, ids in arrays.items():
            kids = {i: c for c, i in children.items() if owner[c] == s and i < len(ids)}
            entries = []
            for i, v in enumerate(ids):
                if v >> 24 == 0x01:
                    entries.append((v, kids.get(i)))
                elif i in kids and ('attr', kids[i][len(s) + 1:]) in linked:
                    entries.append((int(linked[('attr', kids[i][len(s) + 1:])][1], 16), kids[i]))
            entries.sort()
            items.append((s, 'int[]', '{ %s }' % ', '.join('0x%08x' % v for v, c in entries)))
            items += [(c, 'int', str(i)) for i, (v, c) in enumerate(entries) if c]
        if items:
            by_type['styleable'] = items
        out = ['package %s;' % pkg, '', 'public final class R {']
        for t, fields in sorted(by_type.items()):
            out.append('  public static final class %s {' % t)
            for name, jt, val in fields:
                out.append('    public static %s %s = %s;' % (jt, name, val))
            out.append('  }')
        out.append('}')
        p = os.path.join(gen, *pkg.split('.'))
        os.makedirs(p, exist_ok=True)
        open(os.path.join(p, 'R.java'), 'w').write('\n'.join(out) + '\n')

    tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app-res.apk'))
        f.write('android_merged_manifest=%s\n' % os.path.join(B, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(B, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PKG)


main()
