import re, os, sys, json, collections
SRC='src/main/java'
ent = collections.defaultdict(set); styl={}; sidx={}
owner=collections.defaultdict(set)
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f!='R.java': continue
        p=os.path.join(d,f); s=open(p).read()
        s=re.sub(r'/\*.*?\*/','',s,flags=re.S); s=re.sub(r'//[^\n]*','',s)
        for m in re.finditer(r'static final class (\w+)|static (?:final )?int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;|static (?:final )?int\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', s):
            if m.group(1): t=m.group(1); continue
            if m.group(2):
                if t=='styleable': sidx[m.group(2)]=int(m.group(3),0)
                else: ent[(t,m.group(2))].add(int(m.group(3),0)); owner[(t,m.group(2))].add(p)
            else:
                styl[m.group(4)]=[int(x,0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(5))]
conf=[k for k,v in ent.items() if len(v)>1]
print('entries',len(ent),'conflicts',conf[:10], 'styleables',len(styl))
byid=collections.defaultdict(set)
for k,v in ent.items():
    for i in v: byid[i].add(k)
print('shared ids',[ (hex(i),v) for i,v in byid.items() if len(v)>1][:10])
types=collections.defaultdict(set)
for (t,n),v in ent.items():
    for i in v: types[t].add((i>>16)&0xff)
print(dict(types))
# styleable attrs all known?
allattr={i for (t,n),v in ent.items() if t=='attr' for i in v}
miss=[(k,i) for k,v in styl.items() for i in v if i not in allattr and (i>>24)==0x7f]
print('styleable attr ids not named',len(miss),miss[:5])
json.dump({'ent':{f'{t}/{n}':sorted(v) for (t,n),v in ent.items()},'styl':styl,'sidx':sidx},open('target/resgen/rjava.json','w'))
