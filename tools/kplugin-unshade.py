#!/usr/bin/env python3
"""Writes the Parcelize compiler plugin for the plain (unshaded) kotlin-compiler that fixpoint.py
runs: Maven Central's kotlin-parcelize-compiler is built for kotlin-compiler-embeddable, whose
IntelliJ classes live under org/jetbrains/kotlin/com/intellij. This copy names them com/intellij.
Usage: python3 tools/kplugin-unshade.py OUT.jar, then KPLUGIN=OUT.jar python3 fixpoint.py"""
import os, struct, sys, zipfile

SRC = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/1.9.25/'
                         'kotlin-parcelize-compiler-1.9.25.jar')
OLD, NEW = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'


def relocate(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length].replace(OLD, NEW).replace(OLD.replace(b'/', b'.'), NEW.replace(b'/', b'.'))
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out) + data[i:]


with zipfile.ZipFile(SRC) as zin, zipfile.ZipFile(sys.argv[1], 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        zout.writestr(item, relocate(data) if item.filename.endswith('.class') else data)
