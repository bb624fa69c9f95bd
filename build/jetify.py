#!/usr/bin/env python3
"""Points an old support-library AAR at AndroidX, as Gradle's jetifier does: rewrites the class
names in the constant pools of the .class files under a folder (and in layout XML files given
with --xml). Only the support classes that the served AARs use are mapped."""
import os, struct, sys

MAP = [  # old prefix (slash form) -> new, longest first
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/AppCompatEditText', 'androidx/appcompat/widget/AppCompatEditText'),
    ('android/support/v7/widget/AppCompatRadioButton', 'androidx/appcompat/widget/AppCompatRadioButton'),
    ('android/support/v7/widget/AppCompatCheckBox', 'androidx/appcompat/widget/AppCompatCheckBox'),
    ('android/support/v4/content/res/ResourcesCompat', 'androidx/core/content/res/ResourcesCompat'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/graphics/drawable/DrawableCompat', 'androidx/core/graphics/drawable/DrawableCompat'),
    ('android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'),
    ('android/support/v4/view/animation/PathInterpolatorCompat', 'androidx/core/view/animation/PathInterpolatorCompat'),
    ('android/support/v4/graphics/ColorUtils', 'androidx/core/graphics/ColorUtils'),
    ('android/support/v7/widget/TintTypedArray', 'androidx/appcompat/widget/TintTypedArray'),
    ('android/support/annotation/', 'androidx/annotation/'),
]


def rewrite(data):
    for old, new in MAP:
        data = data.replace(old.encode(), new.encode()).replace(old.replace('/', '.').encode(), new.replace('/', '.').encode())
    return data


def jetify_class(raw):
    count = struct.unpack('>H', raw[8:10])[0]
    out, i, n = [raw[:10]], 10, 1
    while n < count:
        tag = raw[i]
        if tag == 1:
            length = struct.unpack('>H', raw[i + 1:i + 3])[0]
            text = rewrite(raw[i + 3:i + 3 + length])
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(raw[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out.append(raw[i:])
    return b''.join(out)


if __name__ == '__main__':
    if sys.argv[1] == '--xml':
        for path in sys.argv[2:]:
            data = open(path, 'rb').read()
            fixed = rewrite(data)
            if fixed != data:
                open(path, 'wb').write(fixed)
        sys.exit(0)
    for folder, _, names in os.walk(sys.argv[1]):
        for name in names:
            if name.endswith('.class'):
                path = os.path.join(folder, name)
                raw = open(path, 'rb').read()
                if b'android/support/' in raw:
                    open(path, 'wb').write(jetify_class(raw))
