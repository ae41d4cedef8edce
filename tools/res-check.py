#!/usr/bin/env python3
"""Fail the build when the code reads a name through an id table (app/resources*/*.java) that has no
resource, or whose resource aapt gave another number (the code would then show another resource).
Attrs stay unpinned (see public-xml.py), so an attr is checked by name.
usage: res-check.py R.txt JAVA_DIR
SKIP: names the README gives instead, with why (read only by code no built screen reaches)."""
import os, re, sys, glob

rtxt, java = sys.argv[1], sys.argv[2]
SKIP = {"ViewIds.imageViewSystemType", "ViewIds.txtVDescription", "ViewIds.txtVFileSystem"}   # FileItemBinding
have = set()
for line in open(rtxt, encoding="utf-8"):
    p = line.split()
    if p[0] == "int": have.update({(p[2], int(p[3], 0)), (p[1], p[2])})
FIELD = re.compile(r"\b(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21\d{8})\s*;")
tables = {}   # "app.resources4.StringIds" -> {name: id}
for p in glob.glob(os.path.join(java, "app", "resources*", "*.java")):
    pkg = os.path.basename(os.path.dirname(p))
    tables[f"app.{pkg}.{os.path.basename(p)[:-5]}"] = {n: int(v, 0) for n, v in FIELD.findall(open(p, encoding="utf-8").read())}
missing = set()
for p in glob.glob(os.path.join(java, "**", "*.*"), recursive=True):
    if not p.endswith((".java", ".kt")) or "/app/resources" in p: continue
    src = open(p, encoding="utf-8").read()
    uses = set(re.findall(r"\bimport\s+(app\.resources\d*\.\w+)(?:\s+as\s+(\w+))?", src))
    for full, t in uses | {(f, "") for f in re.findall(r"\b(app\.resources\d*\.\w+)\.\w", src)}:
        t = t or full.split(".")[-1]
        for name in set(re.findall(rf"(?<![\w.]){t}\.(\w+)|\b{re.escape(full)}\.(\w+)", src)):
            name = name[0] or name[1]; v = tables.get(full, {}).get(name)
            if v is not None and f"{full.split('.')[-1]}.{name}" not in SKIP and ((name, v) if (v >> 16) & 0xff != 0x04 else ("attr", name)) not in have:
                missing.add(f"{t}.{name} (0x{v:08x}) in {os.path.relpath(p, java)}")
if missing:
    sys.exit("res-check: names read through the id tables with no resource of that id:\n  " + "\n  ".join(sorted(missing)))
print("res-check: every name read through the id tables has its resource")
