#!/usr/bin/env python3
"""Rewrites an AAR's values files into the form Debian's aapt (aapt1) reads:
<id name="x"/> becomes <item type="id" name="x"/>, and an attr listed twice in one
declare-styleable keeps its first entry, folders for API levels past 29 go, an android: attr carries no format, a dimen given in percent is a fraction item, and a
reference @id/x made before the @+id/x that declares it becomes @+id/x, and support-library
view classes in layouts are their AndroidX classes (build/jetify.py)."""
import os, re, shutil, sys

from jetify import rewrite

STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def dedupe(match):
    seen = set()

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return match.group(1) + ATTR.sub(keep, match.group(2)) + match.group(3)


# Folders for API levels past 29 need attributes that framework-res.apk (API 29) lacks.
for folder in os.listdir(sys.argv[1]):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(os.path.join(sys.argv[1], folder))

for folder, _, names in os.walk(sys.argv[1]):
    for name in names:
        path = os.path.join(folder, name)
        if not name.endswith('.xml'):
            continue
        text = open(path, encoding='utf-8').read()
        if not os.path.basename(folder).startswith('values'):
            fixed = rewrite(text.replace('"@id/', '"@+id/').encode('utf-8')).decode('utf-8')
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)
            continue
        fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:)', r'\1\2', fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
        fixed = STYLEABLE.sub(dedupe, fixed)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
