#!/usr/bin/env python3
"""Pin the app's resource ids to the numbers its code reads from the id tables (app/resources*/*.java).
usage: public-xml.py OUT_public.xml JAVA_DIR RES_DIR...
Attrs (AttrIds, type 0x04) stay unpinned: aapt v1 insists that attr is the first type (0x01).
Each `name = 0x7fTTEEEE` (or decimal) field of a table gives type TT and entry EEEE; a <public> line is
written for each one whose resource exists in the (filtered) res folders, so aapt gives it that id."""
import os, re, sys, glob, xml.etree.ElementTree as ET

out, java, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
TYPES = {0x02: "animator", 0x03: "array", 0x06: "color", 0x07: "dimen", 0x08: "drawable",
         0x0a: "id", 0x0d: "layout", 0x14: "string", 0x15: "style", 0x17: "xml"}
VALUE_TAGS = {"string-array": "array", "integer-array": "array", "array": "array"}
FIELD = re.compile(r"\b(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21\d{8})\s*;")
ID_REF = re.compile(r'@\+id/([A-Za-z0-9_]+)')

defined = set()
for rd in res_dirs:
    for d in os.listdir(rd):
        t = d.split("-")[0]
        for f in glob.glob(os.path.join(rd, d, "*")):
            if not f.endswith(".xml") or t != "values":
                if t != "values": defined.add((t, os.path.basename(f).split(".")[0]))
                if f.endswith(".xml"):
                    defined.update(("id", n) for n in ID_REF.findall(open(f, encoding="utf-8").read()))
                continue
            for el in ET.parse(f).getroot():
                name = el.get("name")
                if not name: continue
                t2 = el.get("type") if el.tag == "item" else VALUE_TAGS.get(el.tag, el.tag)
                if el.tag == "declare-styleable":
                    defined.update(("attr", a.get("name")) for a in el if a.get("format") or len(a))
                    continue
                defined.add((t2, name.replace(".", "_") if t2 == "style" else name))
            defined.update(("id", n) for n in ID_REF.findall(open(f, encoding="utf-8").read()))

styles = {}
for rd in res_dirs:
    for f in glob.glob(os.path.join(rd, "values*", "*.xml")):
        for el in ET.parse(f).getroot().iter("style"):
            styles[el.get("name").replace(".", "_")] = el.get("name")

lines, seen = [], set()
for p in sorted(glob.glob(os.path.join(java, "app", "resources*", "*.java"))):
    for name, val in FIELD.findall(open(p, encoding="utf-8").read()):
        v = int(val, 0); t = TYPES.get((v >> 16) & 0xff)
        if t and (t, name) in defined and v not in seen:
            seen.add(v)
            lines.append(f'  <public type="{t}" name="{styles.get(name, name) if t == "style" else name}" id="0x{v:08x}"/>')
            if t == "id":   # aapt v1 takes an @+id of an overlay library as undefined here
                lines.append(f'  <item type="id" name="{name}"/>')
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="utf-8") as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(sorted(set(lines))) + "\n</resources>\n")
print(f"public-xml: {len(set(lines))} ids pinned")
