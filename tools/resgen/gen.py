#!/usr/bin/env python3
"""Writes src/main/res from what the sources read. Run from the repo root after a build (for
target/aars):
    mkdir -p target/resgen && python3 tools/resgen/collect.py . && python3 tools/resgen/rjava.py \
        && python3 tools/resgen/libnames.py && python3 tools/resgen/gen.py
It overwrites the files it writes, except the layouts in HAND (written by hand). check:
tools/resgen/fixedcheck.py lists names the code reads from a package's own R.java that it lacks."""
import json, os, re, hashlib, colorsys, shutil, collections, struct, zlib

ROOT = '.'
RES = os.path.join(ROOT, 'src/main/res')
C = json.load(open('target/resgen/collected.json'))
RJ = json.load(open('target/resgen/rjava.json'))
LIB = {tuple(x) for x in json.load(open('target/resgen/lib.json'))}
refs = {t: set(v) for t, v in C['refs'].items()}
kinds = C['kinds']
SRC = os.path.join(ROOT, 'src/main/java')

# names the fixed R.java files give ids to, when the code reads them
pub = {}
for k, ids in RJ['ent'].items():
    t, n = k.split('/')
    t = {'Id': 'id', 'id_2': 'id'}.get(t, t)
    pub[(t, n)] = ids[0]
# attrs of the fixed styleables
for sname, arr in RJ['styl'].items():
    for fld, idx in RJ['sidx'].items():
        if fld.startswith(sname + '_') and idx < len(arr):
            pub[('attr', fld[len(sname) + 1:])] = arr[idx]
            refs.setdefault('attr', set()).add(fld[len(sname) + 1:])
for (t, n) in list(pub):
    if t == 'attr' and any(s in refs.get('styleable', ()) for s in RJ['styl']):
        pass
# keep publics only for what the code reads
pub = {k: v for k, v in pub.items() if k[1] in refs.get(k[0], ()) or k[0] == 'attr' and k[1] in refs.get('attr', ())}

def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')

def words(n):
    n = re.sub(r'^(sns_|tmg_)', '', n)
    n = re.sub(r'([a-z])([A-Z])', r'\1 \2', n)
    w = n.replace('_', ' ').strip().lower()
    return (w[:1].upper() + w[1:]) if w else n

def hcolor(name, light=False):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    hue = (h % 360) / 360.0
    l, s = (0.85, 0.6) if light else (0.45, 0.65)
    r, g, b = colorsys.hls_to_rgb(hue, l, s)
    return '#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))

NAMED = [('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'), ('red', '#FFD32F2F'),
         ('green', '#FF388E3C'), ('blue', '#FF1976D2'), ('yellow', '#FFFBC02D'), ('orange', '#FFF57C00'),
         ('purple', '#FF7B1FA2'), ('plum', '#FF8E4585'), ('mint', '#FF3EB489'), ('pink', '#FFE91E63'),
         ('gold', '#FFFFB300'), ('charcoal', '#FF36454F'), ('light_gray', '#FFD3D3D3'), ('light_grey', '#FFD3D3D3'),
         ('dark_gray', '#FF555555'), ('dark_grey', '#FF555555'), ('gray', '#FF9E9E9E'), ('grey', '#FF9E9E9E'),
         ('fog', '#FFDCDCDC'), ('error', '#FFD32F2F'), ('divider', '#FFE0E0E0'), ('disabled', '#FFBDBDBD'),
         ('text', '#FF212121'), ('primary', '#FF3F51B5'), ('accent', '#FFFF4081')]

def color_for(n):
    ln = n.lower()
    m = re.search(r'(?:^|_)(gray|grey)_?([0-9a-f]{2})$', ln)
    if m: return '#FF' + m.group(2).upper() * 3
    for k, v in NAMED:
        if k in ln:
            m2 = re.search(r'_(\d{2})$', ln)
            if m2 and v.startswith('#FF'):
                return '#%02X%s' % (int(int(m2.group(1)) * 255 / 100), v[3:])
            return v
    return hcolor(n, light=('bg' in ln or 'background' in ln))

def write(path, text):
    p = os.path.join(RES, path)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w') as f:
        f.write(text)

def need(t):
    return sorted(n for n in refs.get(t, ()) if (t, n) not in LIB)

HDR = '<?xml version="1.0" encoding="utf-8"?>\n'

def values(fname, body):
    if fname == 'public.xml':
        # aapt 1 gives attr the first type (0x01): attr ids of another type can't be kept
        body = ''.join(l + '\n' for l in body.split('\n') if l and not ('type="attr"' in l and 'id="0x7f01' not in l))
    write('values/' + fname, HDR + '<resources>\n' + body + '</resources>\n')

# ---------------- ids ----------------
values('ids.xml', ''.join('    <item type="id" name="%s"/>\n' % n for n in need('id')))

# ---------------- strings / plurals ----------------
fmt = C['fmt']
phrase = C.get('phrase', {})
def fmt_text(base, k, keys=()):
    s = esc(base)
    if keys:
        s += ' ' + ' '.join('{%s}' % x for x in keys)
    if k:
        s += (':' if not keys else '') + ''.join(' %%%d$s' % (i + 1) for i in range(k))
    return s
strings = ''
for n in need('string'):
    if n == 'app_name': continue
    strings += '    <string name="%s">%s</string>\n' % (n, fmt_text(words(n), fmt.get('string/' + n, 0), phrase.get(n, ())))
values('strings.xml', '    <string name="app_name">Obbevio</string>\n' + strings)
pl = ''
for n in need('plurals'):
    k = max(1, fmt.get('plurals/' + n, 0))
    w = words(n)
    pl += '    <plurals name="%s">\n        <item quantity="one">%s</item>\n        <item quantity="other">%s</item>\n    </plurals>\n' % (
        n, fmt_text(w, k, phrase.get(n, ())), fmt_text(w, k, phrase.get(n, ())))
values('plurals.xml', pl)

# ---------------- colors ----------------
values('colors.xml', ''.join('    <color name="%s">%s</color>\n' % (n, color_for(n)) for n in need('color')))

# ---------------- dimens / integers / bools ----------------
def dimen_for(n):
    m = re.search(r'(\d+)(?:dp|sp)?$', n)
    unit = 'sp' if re.search(r'text|font|_ts_|textsize', n) else 'dp'
    if m and int(m.group(1)) < 500: return '%s%s' % (m.group(1), unit)
    if unit == 'sp': return '14sp'
    if re.search(r'height', n): return '48dp'
    if re.search(r'size|width', n): return '40dp'
    if re.search(r'radius|corner', n): return '8dp'
    if re.search(r'elevation', n): return '4dp'
    return '8dp'
values('dimens.xml', ''.join('    <dimen name="%s">%s</dimen>\n' % (n, dimen_for(n)) for n in need('dimen')))
def int_for(n):
    if 'AnimTime' in n or 'duration' in n: return 400 if 'long' in n.lower() else 200
    if 'column_count' in n: return 3
    if 'job_id' in n: return int(hashlib.md5(n.encode()).hexdigest()[:4], 16) + 1000
    return 1
values('integers.xml', ''.join('    <integer name="%s">%d</integer>\n' % (n, int_for(n)) for n in need('integer')) +
       ''.join('    <bool name="%s">false</bool>\n' % n for n in need('bool')))

# ---------------- arrays ----------------
arr = ''
for n in need('array'):
    ctx = ' '.join(C['ctx'].get('array/' + n, []))
    if 'getIntArray' in ctx:
        arr += '    <integer-array name="%s">\n%s    </integer-array>\n' % (n, ''.join('        <item>%d</item>\n' % i for i in range(3)))
    elif 'obtainTypedArray' in ctx or 'Colors' in n:
        arr += '    <array name="%s">\n%s    </array>\n' % (n, ''.join('        <item>%s</item>\n' % hcolor(n + str(i)) for i in range(3)))
    else:
        base = words(re.sub(r'_(keys|values)$', '', n))
        kind = 'key' if n.endswith('_keys') else ''
        arr += '    <string-array name="%s">\n%s    </string-array>\n' % (n, ''.join(
            '        <item>%s</item>\n' % ((re.sub(r'_(keys|values)$', '', n) + '_%d' % (i + 1)) if kind else esc('%s %d' % (base, i + 1))) for i in range(3)))
values('arrays.xml', arr)

# ---------------- attrs / styleables ----------------
styl = need('styleable')
bases = sorted([s for s in styl if not any(s.startswith(b + '_') for b in styl if b != s and '_' not in s[len(b) + 1:] and False)], key=len)
arrays = set()
fields = {}
for s in styl:
    # a styleable field is base_attr, where base is another referenced styleable name
    cands = [b for b in styl if s.startswith(b + '_')]
    if cands:
        b = max(cands, key=len)
        fields[s] = (b, s[len(b) + 1:])
    else:
        arrays.add(s)
for (b, a) in fields.values():
    arrays.add(b)
GETFMT = [('getColorStateList', 'color|reference'), ('getColor', 'color|reference'),
          ('getDimensionPixelSize', 'dimension'), ('getDimensionPixelOffset', 'dimension'), ('getLayoutDimension', 'dimension'),
          ('getDimension', 'dimension'), ('getBoolean', 'boolean'), ('getInteger', 'integer'), ('getInt', 'integer|enum'),
          ('getFloat', 'float'), ('getFraction', 'fraction'), ('getString', 'string|reference'), ('getText', 'string|reference'),
          ('getNonResourceString', 'string'), ('getResourceId', 'reference'), ('getDrawable', 'reference|color'), ('getFont', 'reference')]
attr_fmt = collections.defaultdict(set)
for s, (b, a) in fields.items():
    if a.startswith('android_'): continue
    for c in C['ctx'].get('styleable/' + s, []):
        m = re.search(r'\.?(get\w+)\(\s*(?:[\w.]+\.)?' + re.escape(s) + r'\b', c)
        m = m or re.search(r'(get\w+)\(\s*(?:[\w.]+\.)?R\.styleable\.' + re.escape(s) + r'\b', c)
        if m:
            for g, f in GETFMT:
                if m.group(1).startswith(g):
                    for x in f.split('|'):
                        if x != 'enum': attr_fmt[a].add(x)
                    break
top_attrs = set(need('attr')) | {a for (b, a) in fields.values() if not a.startswith('android_')}
def attr_default(a):
    la = a.lower()
    if 'color' in la or 'tint' in la: return {'color', 'reference'}
    if re.search(r'size|width|height|padding|margin|radius|elevation|offset', la): return {'dimension', 'reference'}
    return {'reference'}
attrs_xml = ''
for a in sorted(top_attrs):
    if ('attr', a) in LIB: continue
    f = attr_fmt.get(a) or attr_default(a)
    if 'string' in f: f = f | {'reference'}
    attrs_xml += '    <attr name="%s" format="%s"/>\n' % (a, '|'.join(sorted(f)))
for b in sorted(arrays):
    items = sorted({a for s, (bb, a) in fields.items() if bb == b})
    attrs_xml += '    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (
        b, ''.join('        <attr name="%s"/>\n' % (('android:' + a[8:]) if a.startswith('android_') else a) for a in items))
values('attrs.xml', attrs_xml)

# ---------------- styles ----------------
def style_parent(n):
    if 'TextAppearance' in n: return 'TextAppearance.AppCompat'
    if n == 'ProfilePhotos_BottomSheet': return 'BottomSheet.Dialog'  # com.cocosw BottomSheet's own dialog theme
    if 'BottomSheet' in n: return 'Theme.MaterialComponents.Light.BottomSheetDialog'
    if 'ThemeOverlay' in n or n.endswith('Overlay') or '_Overlay' in n: return 'ThemeOverlay.AppCompat'
    if 'Fullscreen' in n or 'FullScreen' in n: return 'Theme.MaterialComponents.Light.NoActionBar'
    if 'Dialog' in n: return 'Theme.MaterialComponents.Light.Dialog'
    if 'Theme' in n: return 'Theme.MaterialComponents.Light.NoActionBar'
    return None
st = ''
for n in need('style'):
    p = style_parent(n)
    st += '    <style name="%s"%s/>\n' % (n, (' parent="%s"' % p) if p else '')
values('styles.xml', st)

# ---------------- public ids ----------------
pubx = ''
for (t, n), i in sorted(pub.items(), key=lambda x: x[1]):
    pubx += '    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, i)
values('public.xml', pubx)

print('values done')

# ---------------- drawables / mipmaps ----------------
STATEFUL = re.compile(r'selector|_btn|btn_|button|toggle|checkbox|check_|radio|_tab|tab_|switch|_state')
def shape(color, size=24, corner=None, indent='    '):
    s = indent + '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n' if indent == '' else indent + '<shape android:shape="rectangle">\n'
    s += indent + '    <solid android:color="%s"/>\n' % color
    if corner: s += indent + '    <corners android:radius="%ddp"/>\n' % corner
    s += indent + '    <size android:width="%ddp" android:height="%ddp"/>\n' % (size, size)
    s += indent + '</shape>\n'
    return s
AN = 'xmlns:android="http://schemas.android.com/apk/res/android"'
def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    p = os.path.join(RES, path); os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'wb').write(data)
def hexrgb(c): return [int(c[i:i + 2], 16) for i in (3, 5, 7)]
bitmap_drawables = set(C.get('bitmap_drawables', []))
for n in need('drawable'):
    ctx = ' '.join(C['ctx'].get('drawable/' + n, []))
    col = color_for(n)
    if n in bitmap_drawables or 'decodeResource' in ctx:
        png('drawable/%s.png' % n, 24, 24, hexrgb(col)); continue
    if re.search(r'LayerDrawable', ctx):
        write('drawable/%s.xml' % n, HDR + '<layer-list %s>\n    <item android:id="@android:id/background">\n%s    </item>\n</layer-list>\n' % (AN, shape(col, indent='        ')))
        continue
    if STATEFUL.search(n):
        body = ''
        for stt, c in (('android:state_enabled="false"', '#FFBDBDBD'), ('android:state_pressed="true"', hcolor(n + 'p')),
                       ('android:state_checked="true"', hcolor(n + 'c')), ('android:state_selected="true"', hcolor(n + 's')), ('', col)):
            body += '    <item%s>\n%s    </item>\n' % ((' ' + stt) if stt else '', shape(c, corner=4, indent='        '))
        write('drawable/%s.xml' % n, HDR + '<selector %s>\n%s</selector>\n' % (AN, body))
        continue
    oval = re.search(r'circle|oval|dot|avatar|badge', n)
    write('drawable/%s.xml' % n, HDR + '<shape %s android:shape="%s">\n    <solid android:color="%s"/>\n    <size android:width="24dp" android:height="24dp"/>\n</shape>\n' % (AN, 'oval' if oval else 'rectangle', col))
for n in need('mipmap'):
    png('mipmap/%s.png' % n, 48, 48, [0x3F, 0x51, 0xB5])

# ---------------- fonts ----------------
FONTS = '/usr/share/fonts/truetype/dejavu/'
for n in need('font'):
    f = 'DejaVuSans-Bold.ttf' if 'bold' in n else ('DejaVuSans-ExtraLight.ttf' if 'light' in n else 'DejaVuSans.ttf')
    os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
    shutil.copy(FONTS + f, os.path.join(RES, 'font', n + '.ttf'))

# ---------------- anims / animators ----------------
for n in need('anim'):
    if 'layout_animation' in n:
        inner = 'sns_slide_in_bottom_item' if 'in_from' in n else None
        # a layout animation runs a plain animation on each child
        write('anim/%s.xml' % n, HDR + '<layoutAnimation %s android:delay="10%%" android:animation="@android:anim/%s"/>\n' % (AN, 'fade_in' if '_in_' in n else 'fade_out'))
        continue
    dur = 300
    m = re.search(r'delayed_(\d+)', n)
    off = ' android:startOffset="%s"' % m.group(1) if m else ''
    if 'slide' in n:
        frm, to = {'in_left': ('-100%', '0'), 'in_right': ('100%', '0'), 'out_left': ('0', '-100%'), 'out_right': ('0', '100%'),
                   'left_exit': ('0', '-100%'), 'right_enter': ('100%', '0')}[re.search(r'(in_left|in_right|out_left|out_right|left_exit|right_enter)', n).group(1)]
        body = '<translate %s android:duration="%d"%s android:fromXDelta="%s" android:toXDelta="%s"/>\n' % (AN, dur, off, frm, to)
    elif 'pulse' in n or 'bounce' in n:
        body = '<scale %s android:duration="%d"%s android:fromXScale="1" android:toXScale="1.2" android:fromYScale="1" android:toYScale="1.2" android:pivotX="50%%" android:pivotY="50%%" android:repeatMode="reverse" android:repeatCount="1"/>\n' % (AN, dur, off)
    elif 'grow' in n:
        body = '<set %s android:duration="%d"%s>\n    <alpha android:fromAlpha="0" android:toAlpha="1"/>\n    <scale android:fromXScale="0.8" android:toXScale="1" android:fromYScale="0.8" android:toYScale="1" android:pivotX="50%%" android:pivotY="50%%"/>\n</set>\n' % (AN, dur, off)
    else:
        a, b = ('1', '0') if re.search(r'out|exit', n) else ('0', '1')
        body = '<alpha %s android:duration="%d"%s android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (AN, dur, off, a, b)
    write('anim/%s.xml' % n, HDR + body)
for n in need('animator'):
    write('animator/%s.xml' % n, HDR + '<objectAnimator %s android:duration="300" android:propertyName="alpha" android:valueFrom="0" android:valueTo="1" android:valueType="floatType"/>\n' % AN)

# ---------------- menus ----------------
# items that the menu's holder class checks (the menu id is passed to it)
MENU_EXTRA = {'stream_user_popup_menu': ['menu_report_user']}
# menus written by hand (an action layout), kept as they stand
HAND_MENUS = {'sns_purchase_currency'}
# items whose action view the code casts (getActionView)
MENU_ACTION_VIEW = {('profile_info', 'action_ok'): 'com.obbevio.view.CustomFontMenuTextView',
                    ('pets_gift_cash', 'menu_pets_gift_cash'): 'android.widget.TextView'}
for n in need('menu'):
    if n in HAND_MENUS:
        continue
    ids = [i for i in C['menu_ids'].get(n, []) + MENU_EXTRA.get(n, []) if i != 'home' and not i.startswith('sns_request_') and 'radio_button' not in i]
    items = ''.join('    <item android:id="@id/%s" android:title="%s"%s/>\n' % (i, esc(words(re.sub(r'^(menu_|action_)', '', i))),
                    ' app:actionViewClass="%s" app:showAsAction="always"' % MENU_ACTION_VIEW[n, i] if (n, i) in MENU_ACTION_VIEW else '') for i in ids)
    write('menu/%s.xml' % n, HDR + '<menu %s%s>\n%s</menu>\n' % (AN, ' xmlns:app="http://schemas.android.com/apk/res-auto"' if 'app:' in items else '', items))
print('files done')

# ---------------- layouts ----------------
FRAMEWORK_VG = {'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ScrollView', 'HorizontalScrollView', 'RadioGroup', 'ViewFlipper',
                'ViewAnimator', 'ViewSwitcher', 'TableLayout', 'TableRow', 'GridLayout', 'ImageSwitcher', 'TextSwitcher'}
NO_CHILD = {'RecyclerView', 'ListView', 'GridView', 'ViewPager', 'ViewPager2', 'Spinner', 'AdapterViewFlipper', 'ExpandableListView'}
ABSTRACT = {'android.view.ViewGroup': 'FrameLayout', 'ViewGroup': 'FrameLayout', 'android.widget.AdapterView': 'ListView',
            'android.widget.AbsListView': 'ListView', 'android.widget.CompoundButton': 'CheckBox', 'android.widget.AbsSeekBar': 'SeekBar',
            'Object': 'View', 'java.lang.Object': 'View', 'com.viewpagerindicator.PageIndicator': 'com.viewpagerindicator.CirclePageIndicator', 'android.widget.AbsSpinner': 'Spinner', 'android.widget.Checkable': 'CheckBox'}
BIG = re.compile(r'(RecyclerView|ListView|GridView|ViewPager2?|ScrollView|WebView|SurfaceView|TextureView|SwipeRefreshLayout|CoordinatorLayout|ConstraintLayout|RelativeLayout|FrameLayout|LinearLayout|Container|Pager|Layout)$')
BUTTONS = re.compile(r'(^|\.)(Button|MaterialButton|AppCompatButton|ToggleButton)$')
simple_index = collections.defaultdict(set)
for fq in kinds:
    simple_index[fq.rsplit('.', 1)[-1]].add(fq)

def tag_of(t):
    t = ABSTRACT.get(t, t)
    if t in ABSTRACT.values() and '.' not in t: return t
    if '.' not in t:
        c = simple_index.get(t, set())
        if len(c) == 1: t = next(iter(c))
        else:
            return t if t in FRAMEWORK_VG | NO_CHILD | {'View', 'TextView', 'ImageView', 'Button', 'EditText', 'ProgressBar', 'CheckBox', 'RadioButton', 'Switch', 'ImageButton', 'SeekBar', 'ViewStub', 'WebView'} else 'View'
    if kinds.get(t) in ('interface', 'abstract'): return 'View'
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if t.startswith(p) and '.' not in t[len(p):]:
            return ABSTRACT.get(t[len(p):], t[len(p):])
    if t.startswith('android.') and '.' in t[len('android.'):].split('.', 1)[-1] and t.split('.')[-2][0].isupper():
        return 'View'
    # nested class: pkg.Outer.Inner -> view class="pkg.Outer$Inner"
    parts = t.split('.')
    for i, p in enumerate(parts):
        if p[:1].isupper() and i < len(parts) - 1:
            return 'view class="%s"' % ('.'.join(parts[:i + 1]) + '$' + '$'.join(parts[i + 1:]))
    return t

def by_name(vid):
    # a plain View, shown as what its name says it is (each of these is a View)
    if re.search(r'(container|layout|content|root|holder|panel|frame)$', vid, re.I): return 'FrameLayout'
    if re.search(r'button|btn|accept|ignore|cancel|close|confirm|retry|send|submit|done|skip|follow|share|report|block|buy|join|invite|save', vid, re.I): return 'Button'
    if re.search(r'container|layout|content|root|holder|panel|frame', vid, re.I): return 'FrameLayout'
    if re.search(r'image|icon|avatar|photo|thumb|badge', vid, re.I): return 'ImageView'
    if re.search(r'text|title|label|message|name|count', vid, re.I): return 'TextView'
    return 'View'

def pick(types, vid=''):
    ts = [t for t in types if t not in ('android.view.View', 'View', 'Object', 'java.lang.Object', 'FrameLayout')]
    if not ts: return 'FrameLayout' if 'FrameLayout' in types else by_name(vid)
    return sorted(ts, key=lambda x: (-len(x.split('.')), x))[0]

def is_group(tag):
    base = tag.split('"')[1].split('$')[-1] if tag.startswith('view ') else tag.split('.')[-1]
    if base in NO_CHILD: return False
    return base in FRAMEWORK_VG or bool(re.search(r'(Layout|Group|Container|Card|CardView|Flipper|Bar)$', base)) and base not in ('ProgressBar', 'SeekBar', 'RatingBar', 'SnackBar', 'Toolbar')

def view_xml(tag, vid, parent_linear, indent='    ', root_attrs=''):
    base = (tag.split('"')[1] if tag.startswith('view ') else tag).split('.')[-1].split('$')[-1]
    big = bool(BIG.search(base))
    w = 'match_parent'
    h = ('0dp' if parent_linear else 'match_parent') if big else 'wrap_content'
    ref = ('@id/' + vid) if (vid in refs.get('id', ()) or ('id', vid) in LIB) else ('@android:id/' + vid)
    a = '<%s%s\n%s    android:id="%s"\n%s    android:layout_width="%s"\n%s    android:layout_height="%s"' % (tag, root_attrs, indent, ref, indent, w, indent, h)
    if big and parent_linear: a += '\n%s    android:layout_weight="1"' % indent
    if tag == 'ViewStub' and vid in STUBS: a += '\n%s    android:layout="@layout/%s"' % (indent, STUBS[vid][0])
    if BUTTONS.search(tag): a += '\n%s    android:text="%s"' % (indent, esc(words(re.sub(r'(Button|Btn)$', '', re.sub(r'(^|_)(btn|button)(_|$)', r'\1', vid))) or 'OK'))
    return indent + a + '/>\n'

# ViewStubs that the code inflates without setting a layout: the views it then looks up in them
STUBS = {
    'sns_broadcaster_thanks_msg_stub': ('sns_broadcaster_thanks_msg', 'LinearLayout', None,
                                        [('sns_txt_thanks', 'EditText'), ('sns_btn_send_thanks', 'Button'), ('sns_btn_send_thanks_photo', 'ImageButton')]),
    'sns_gender_stub': ('sns_live_filters_looking_for', 'LinearLayout', 'sns_live_filters_looking_for',
                        [('sns_filter_interested_in', 'TextView'), ('sns_filter_gender_spinner', 'Spinner'), ('sns_filter_wants_to_meet_spinner', 'Spinner')]),
    'bottom_navigation_viewstub': ('home_bottom_navigation', 'com.obbevio.home.HomeBottomNavigationView', None, []),
}
for sid, (ln, rt, rid, kids) in STUBS.items():
    body = ''.join(view_xml(t, k, True) for k, t in kids)
    idattr = '\n    android:id="@id/%s"' % rid if rid else ''
    ori = '\n    android:orientation="vertical"' if rt == 'LinearLayout' else ''
    if body:
        write('layout/%s.xml' % ln, HDR + '<%s %s%s\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"%s>\n%s</%s>\n' % (rt, AN, idattr, ori, body, rt))
    else:
        write('layout/%s.xml' % ln, HDR + '<%s %s%s\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"/>\n' % (rt, AN, idattr))
stub_ids = {k for (_, _, rid, kids) in STUBS.values() for k in [rid] + [x for x, _ in kids] if k}

layout_count = 0
HAND = {'stream_friend_button_large', 'home_content_fragment', 'pets_overall_ranking_filters',
        'pets_monthly_ranking_filters', 'pets_weekly_ranking_filters', 'locate_me_view',
        'sns_purchase_currency_activity', 'sns_currency_balance'}
HAND |= {'sns_blocked_user_item', 'blocked_users_fragment', 'sns_fragment_streamer_bonus_history'}
for n in need('layout'):
    if n in HAND:
        layout_count += 1; continue
    L = C['layouts'].get(n, {'ids': {}, 'root': {}, 'files': []})
    root = L['root']
    ids = {k: pick(v, k) for k, v in L['ids'].items() if k not in ('home', 'content', 'design_bottom_sheet', 'snackbar_text')}
    if any(k in STUBS for k in ids):
        ids = {k: v for k, v in ids.items() if k not in stub_ids}

    files_src = ''
    for rel in L['files']:
        try: files_src += open(os.path.join(SRC, rel), errors='replace').read()
        except OSError: pass
    full = bool(re.search(r'setContentView\(\s*(?:[\w.]*R\.layout\.)' + re.escape(n) + r'\b', files_src) or
                re.search(r'R\.layout\.' + re.escape(n) + r'\s*,\s*container', files_src) or
                re.search(r'(Fragment|Activity)\w*\(\s*(?:[\w.]*R\.layout\.)' + re.escape(n), files_src) or
                re.search(r'(?:onCreateView|onCreateDialog|onCreate)\([^{]*\{[^}]{0,600}?R\.layout\.' + re.escape(n) + r'\b', files_src))
    rh = 'match_parent' if full else 'wrap_content'
    # an ArrayAdapter given only the layout needs a TextView at its root
    if re.search(r'setDropDownViewResource\(\s*(?:[\w.]*R\.layout\.)' + re.escape(n) + r'\b', files_src) or \
            re.search(r'ArrayAdapter(?:<[^<>]*>)?\(\s*[^,;]+,\s*(?:[\w.]*R\.layout\.)' + re.escape(n) + r'\s*,\s*(?![\w.]*R\.id\.)', files_src):
        write('layout/%s.xml' % n, HDR + '<TextView %s\n    android:id="@android:id/text1"\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:padding="8dp"/>\n' % AN)
        layout_count += 1; continue
    if root.get('merge'):
        body = ''.join(view_xml(tag_of(t), k, False) for k, t in sorted(ids.items()))
        write('layout/%s.xml' % n, HDR + '<merge %s>\n%s</merge>\n' % (AN, body))
        layout_count += 1; continue
    rtag = tag_of(root['cast']) if root.get('cast') else 'LinearLayout'
    if rtag.startswith('view '):
        rtag_open, rtag_close = rtag, 'view'
    else:
        rtag_open = rtag_close = rtag
    if not is_group(rtag) and rtag != 'LinearLayout':
        write('layout/%s.xml' % n, HDR + '<%s %s\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content"/>\n' % (rtag_open, AN))
        layout_count += 1; continue
    base = rtag.split('.')[-1]
    inner_linear = base in ('LinearLayout', 'RadioGroup')
    lin_attr = '\n    android:orientation="vertical"' if base == 'LinearLayout' else ''
    body = ''.join(view_xml(tag_of(t), k, inner_linear) for k, t in sorted(ids.items()))
    if base in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView') and body:
        body = '    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:orientation="vertical">\n' + \
               ''.join(view_xml(tag_of(t), k, True, indent='        ') for k, t in sorted(ids.items())) + '    </LinearLayout>\n'
    write('layout/%s.xml' % n, HDR + '<%s %s\n    android:layout_width="match_parent"\n    android:layout_height="%s"%s>\n%s</%s>\n' % (
        rtag_open, AN, rh, lin_attr, body, rtag_close))
    layout_count += 1
print('layouts', layout_count)

# ---------------- xml (preference screens) / raw ----------------
for n in need('xml'):
    keys = []
    for rel, _ in []: pass
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            s = open(os.path.join(d, f), errors='replace').read()
            if re.search(r'return\s+R\.xml\.' + n + r'\b', s):
                m = re.search(r'PREFERENCE_KEYS\s*=\s*\{([^}]*)\}', s)
                if m: keys = re.findall(r'"([^"]+)"', m.group(1))
    body = ''.join('    <CheckBoxPreference\n        android:key="%s"\n        android:title="%s"\n        android:defaultValue="true"/>\n' % (k, esc(words(re.sub(r'^pref_key_emails_', '', k)))) for k in keys)
    write('xml/%s.xml' % n, HDR + '<PreferenceScreen %s>\n%s</PreferenceScreen>\n' % (AN, body))
for n in need('raw'):
    if n == 'welcome':
        # the splash video: an empty placeholder, no footage
        write('raw/welcome.mp4', '')
    else:
        write('raw/%s.json' % n, '{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":64,"h":64,"nm":"%s","ddd":0,"assets":[],"layers":[]}\n' % n)
