/*
 * Builds a fixed 1131-byte array. It fills the array front to back, picking each byte from a short
 * run of candidates so that the 32-bit prefix of the SHA-1 of the whole array, read by sha1Prefix
 * after each write, equals a constant given for that index. buildAuthPack owns the single array
 * and changes it in place, and every check hashes all 1131 bytes, so indexes not yet reached count
 * as zeros. The loops must run in ascending index order, because each constant belongs to the
 * exact array state that the loops before it leave behind. sha1Prefix keeps no state and is called
 * once per candidate tried.
 */
package com.obbevio.license;

import java.security.MessageDigest;

/**
 * Rebuilds the auth pack one byte at a time: each byte is tried over a small
 * range until the SHA-1 prefix of the whole array matches the expected value.
 */
public class FaceUnityTaggedAuthPack {

  /**
   * Runs one search loop per index, 0 through 1130. Each loop writes its candidates into that
   * index and stops at the first one whose whole-array hash prefix equals the loop's constant.
   * What one loop leaves in place is part of every later hash, so reordering the loops, dropping
   * one, or changing an earlier range alters the array each later constant is compared against. A
   * loop that finds no match leaves its final candidate in place, and the method goes on without
   * reporting it. The work grows with the summed range lengths, since each attempt hashes the full
   * array.
   */
  public static byte[] buildAuthPack() {
    // The length 1131 is part of every hashed input, so each constant below assumes it. Java fills
    // a new byte array with zeros, and each check relies on that: when index k is searched,
    // indexes k+1 through 1130 still hold zero.
    byte[] pack = new byte[1131];
    // Index 0 tries 21 candidates, -12 through 8. The narrowing cast keeps each int as a signed
    // byte with the same bits, so -12 is stored as the pattern read unsigned as 244. At this first
    // check, the other 1130 positions are all zero.
    for (int i = -12;i<9;i++) {
      pack[0] = (byte)i;
      // The break keeps the value that matched. Without it the loop would keep overwriting index 0
      // and end on 8 on every run, and each later constant would then be compared against the
      // wrong array.
      if (sha1Prefix(pack)==1574450074) break;
    }
    // Index 1 is searched only after index 0 is settled. The hash compared here therefore covers
    // index 0's chosen byte, one of the 15 candidates 83 through 97 at index 1, and zeros from
    // index 2 onward.
    for (int i = 83;i<98;i++) {
      pack[1] = (byte)i;
      if (sha1Prefix(pack)==-1370620824) break;
    }
    // Four candidates, -36 through -33, which are 220 through 223 unsigned. If the first three
    // miss, -33 stays even if it misses too: the last pass writes it before the loop condition
    // ends the loop, so the comparison only decides between the earlier candidates.
    for (int i = -36;i<-32;i++) {
      pack[2] = (byte)i;
      if (sha1Prefix(pack)==-549204795) break;
    }
    // Index 3 tries 14 candidates from -43 to -30. Each one costs a full SHA-1 over 1131 bytes, so
    // this loop hashes at most 14 times and stops sooner when a match comes earlier.
    for (int i = -43;i<-29;i++) {
      pack[3] = (byte)i;
      if (sha1Prefix(pack)==-1005793110) break;
    }
    for (int i = 21;i<38;i++) {
      pack[4] = (byte)i;
      if (sha1Prefix(pack)==861784568) break;
    }
    // Index 5 tries 13 values, 23 through 35. Because the hash covers the whole array, the
    // constant here only holds while indexes 0 to 4 keep the values their own loops chose.
    for (int i = 23;i<36;i++) {
      pack[5] = (byte)i;
      if (sha1Prefix(pack)==-823252241) break;
    }
    // Only four candidates, 21 through 24. A range this narrow holds the matching byte only when
    // it was set up around it. The code does no wider search, so a constant with no match in range
    // leaves 24 at index 6.
    for (int i = 21;i<25;i++) {
      pack[6] = (byte)i;
      if (sha1Prefix(pack)==-1588925874) break;
    }
    for (int i = -27;i<-16;i++) {
      pack[7] = (byte)i;
      if (sha1Prefix(pack)==-1605169523) break;
    }
    // Index 8 tries -124 through -116, nine values, stored as unsigned 132 through 140. All of
    // them lie within the byte range, so the cast changes no bits beyond dropping the int's upper
    // bytes.
    for (int i = -124;i<-115;i++) {
      pack[8] = (byte)i;
      if (sha1Prefix(pack)==1488493750) break;
    }
    for (int i = -13;i<-3;i++) {
      pack[9] = (byte)i;
      if (sha1Prefix(pack)==-920269747) break;
    }
    // Index 10 tries 25 candidates, 97 through 121, one of the wider ranges so far. In the worst
    // case that is 25 digests of the full array for this single position.
    for (int i = 97;i<122;i++) {
      pack[10] = (byte)i;
      if (sha1Prefix(pack)==-1772985970) break;
    }
    for (int i = -118;i<-103;i++) {
      pack[11] = (byte)i;
      if (sha1Prefix(pack)==-1095574253) break;
    }
    // The upper bound of 0 is exclusive, so index 12 tries -14 through -1 and never zero. The zero
    // the slot held before the loop is never hashed here.
    for (int i = -14;i<0;i++) {
      pack[12] = (byte)i;
      if (sha1Prefix(pack)==-1580304843) break;
    }
    // Index 13 tries 27 candidates from -118 to -92. Before the first write, this slot is zero and
    // indexes 14 onward are zero too, so each attempt differs from the previous one in this single
    // byte.
    for (int i = -118;i<-91;i++) {
      pack[13] = (byte)i;
      if (sha1Prefix(pack)==-64336848) break;
    }
    for (int i = -109;i<-83;i++) {
      pack[14] = (byte)i;
      if (sha1Prefix(pack)==-2038024857) break;
    }
    for (int i = -42;i<-19;i++) {
      pack[15] = (byte)i;
      if (sha1Prefix(pack)==-1610161156) break;
    }
    for (int i = -126;i<-106;i++) {
      pack[16] = (byte)i;
      if (sha1Prefix(pack)==-912118075) break;
    }
    // Index 17 tries 72 through 98, 27 values. The comparison is exact int equality on 32 bits of
    // the digest, not on the whole 160-bit digest.
    for (int i = 72;i<99;i++) {
      pack[17] = (byte)i;
      if (sha1Prefix(pack)==-2121573222) break;
    }
    for (int i = 83;i<101;i++) {
      pack[18] = (byte)i;
      if (sha1Prefix(pack)==-1979580833) break;
    }
    // The range -5 through 7 crosses zero. When i reaches 0, the array is byte-for-byte what index
    // 18's loop left, because index 19 already held zero. That pass therefore rehashes the same
    // input that loop last hashed.
    for (int i = -5;i<8;i++) {
      pack[19] = (byte)i;
      if (sha1Prefix(pack)==-15335837) break;
    }
    for (int i = 8;i<25;i++) {
      pack[20] = (byte)i;
      if (sha1Prefix(pack)==-505664333) break;
    }
    for (int i = -32;i<-10;i++) {
      pack[21] = (byte)i;
      if (sha1Prefix(pack)==-1302937846) break;
    }
    // Index 22 has three candidates: 52, 53 and 54. Only the first two comparisons can change the
    // outcome, since reaching 54 stores it whether or not it matches.
    for (int i = 52;i<55;i++) {
      pack[22] = (byte)i;
      if (sha1Prefix(pack)==1892301109) break;
    }
    for (int i = -77;i<-61;i++) {
      pack[23] = (byte)i;
      if (sha1Prefix(pack)==1021562971) break;
    }
    for (int i = 81;i<96;i++) {
      pack[24] = (byte)i;
      if (sha1Prefix(pack)==-1472835975) break;
    }
    for (int i = 30;i<52;i++) {
      pack[25] = (byte)i;
      if (sha1Prefix(pack)==-688563230) break;
    }
    for (int i = -107;i<-98;i++) {
      pack[26] = (byte)i;
      if (sha1Prefix(pack)==427915026) break;
    }
    for (int i = -65;i<-50;i++) {
      pack[27] = (byte)i;
      if (sha1Prefix(pack)==-1876376424) break;
    }
    // The bound 128 is exclusive, so the last candidate for index 28 is 127, the largest value a
    // Java byte can hold. No candidate here wraps when cast, and the range covers 16 values.
    for (int i = 112;i<128;i++) {
      pack[28] = (byte)i;
      if (sha1Prefix(pack)==1349125909) break;
    }
    for (int i = -112;i<-90;i++) {
      pack[29] = (byte)i;
      if (sha1Prefix(pack)==1240122104) break;
    }
    // Index 30 tries -54, -53, -52 and -51. Read unsigned, these are 202 through 205. Four
    // attempts at most.
    for (int i = -54;i<-50;i++) {
      pack[30] = (byte)i;
      if (sha1Prefix(pack)==1007801018) break;
    }
    for (int i = -57;i<-44;i++) {
      pack[31] = (byte)i;
      if (sha1Prefix(pack)==1320963379) break;
    }
    for (int i = 82;i<95;i++) {
      pack[32] = (byte)i;
      if (sha1Prefix(pack)==-1901311241) break;
    }
    for (int i = 94;i<114;i++) {
      pack[33] = (byte)i;
      if (sha1Prefix(pack)==1323451566) break;
    }
    for (int i = 12;i<29;i++) {
      pack[34] = (byte)i;
      if (sha1Prefix(pack)==114281727) break;
    }
    for (int i = -27;i<-20;i++) {
      pack[35] = (byte)i;
      if (sha1Prefix(pack)==-1783541444) break;
    }
    for (int i = -99;i<-81;i++) {
      pack[36] = (byte)i;
      if (sha1Prefix(pack)==155190897) break;
    }
    // Index 37 tries 24 candidates, 7 through 30. At this point 38 positions, 0 to 37, carry
    // searched values, and the remaining 1093 are zero when the hash is taken.
    for (int i = 7;i<31;i++) {
      pack[37] = (byte)i;
      if (sha1Prefix(pack)==1730538645) break;
    }
    for (int i = 37;i<43;i++) {
      pack[38] = (byte)i;
      if (sha1Prefix(pack)==276090089) break;
    }
    // Index 39 tries 115 through 121, seven candidates. A match on the first candidate ends the
    // loop after one digest.
    for (int i = 115;i<122;i++) {
      pack[39] = (byte)i;
      if (sha1Prefix(pack)==487291802) break;
    }
    for (int i = 26;i<47;i++) {
      pack[40] = (byte)i;
      if (sha1Prefix(pack)==-440103698) break;
    }
    for (int i = -27;i<-5;i++) {
      pack[41] = (byte)i;
      if (sha1Prefix(pack)==-908757398) break;
    }
    for (int i = -41;i<-20;i++) {
      pack[42] = (byte)i;
      if (sha1Prefix(pack)==-1418489127) break;
    }
    for (int i = 42;i<62;i++) {
      pack[43] = (byte)i;
      if (sha1Prefix(pack)==1963897740) break;
    }
    for (int i = 55;i<72;i++) {
      pack[44] = (byte)i;
      if (sha1Prefix(pack)==1652714386) break;
    }
    for (int i = 100;i<116;i++) {
      pack[45] = (byte)i;
      if (sha1Prefix(pack)==1924438985) break;
    }
    for (int i = -109;i<-83;i++) {
      pack[46] = (byte)i;
      if (sha1Prefix(pack)==-696616152) break;
    }
    // Index 47 tries 120 through 127, eight values, and the range ends at the byte maximum.
    // Extending it past 127 would make (byte)128 wrap to -128.
    for (int i = 120;i<128;i++) {
      pack[47] = (byte)i;
      if (sha1Prefix(pack)==-548280935) break;
    }
    for (int i = -35;i<-25;i++) {
      pack[48] = (byte)i;
      if (sha1Prefix(pack)==-213553619) break;
    }
    // Index 49 tries -53 through -50. With four candidates, the comparison decides among the first
    // three, and -50 is left if they all miss.
    for (int i = -53;i<-49;i++) {
      pack[49] = (byte)i;
      if (sha1Prefix(pack)==1512648353) break;
    }
    // Three candidates, -77 to -75. That is 179 to 181 as unsigned bytes.
    for (int i = -77;i<-74;i++) {
      pack[50] = (byte)i;
      if (sha1Prefix(pack)==-1904745513) break;
    }
    for (int i = -37;i<-13;i++) {
      pack[51] = (byte)i;
      if (sha1Prefix(pack)==-768556489) break;
    }
    for (int i = -109;i<-94;i++) {
      pack[52] = (byte)i;
      if (sha1Prefix(pack)==-243278750) break;
    }
    // The range holds one value, 127, so the loop body runs once. Index 53 ends at 127 whether or
    // not the comparison succeeds, and the break has no effect.
    for (int i = 127;i<128;i++) {
      pack[53] = (byte)i;
      if (sha1Prefix(pack)==-1897314083) break;
    }
    for (int i = -41;i<-12;i++) {
      pack[54] = (byte)i;
      if (sha1Prefix(pack)==-1711145135) break;
    }
    // Index 55 starts at -128, the smallest byte value, whose unsigned reading is 128. It runs 22
    // candidates up to -107.
    for (int i = -128;i<-106;i++) {
      pack[55] = (byte)i;
      if (sha1Prefix(pack)==-930032662) break;
    }
    for (int i = -7;i<22;i++) {
      pack[56] = (byte)i;
      if (sha1Prefix(pack)==-1463881034) break;
    }
    for (int i = -10;i<6;i++) {
      pack[57] = (byte)i;
      if (sha1Prefix(pack)==-1540636930) break;
    }
    for (int i = 33;i<49;i++) {
      pack[58] = (byte)i;
      if (sha1Prefix(pack)==-190704576) break;
    }
    for (int i = -45;i<-28;i++) {
      pack[59] = (byte)i;
      if (sha1Prefix(pack)==-1625462498) break;
    }
    for (int i = -65;i<-50;i++) {
      pack[60] = (byte)i;
      if (sha1Prefix(pack)==-398829806) break;
    }
    for (int i = 84;i<105;i++) {
      pack[61] = (byte)i;
      if (sha1Prefix(pack)==-251073146) break;
    }
    for (int i = 23;i<35;i++) {
      pack[62] = (byte)i;
      if (sha1Prefix(pack)==1013296413) break;
    }
    for (int i = 26;i<48;i++) {
      pack[63] = (byte)i;
      if (sha1Prefix(pack)==855683383) break;
    }
    // Index 64 has two candidates, -103 and -102. Only the first is actually decided by its hash,
    // because the second is kept either way.
    for (int i = -103;i<-101;i++) {
      pack[64] = (byte)i;
      if (sha1Prefix(pack)==-1200022861) break;
    }
    for (int i = 73;i<102;i++) {
      pack[65] = (byte)i;
      if (sha1Prefix(pack)==-1547923754) break;
    }
    for (int i = -85;i<-59;i++) {
      pack[66] = (byte)i;
      if (sha1Prefix(pack)==1827994183) break;
    }
    for (int i = -96;i<-72;i++) {
      pack[67] = (byte)i;
      if (sha1Prefix(pack)==-447845378) break;
    }
    for (int i = 92;i<98;i++) {
      pack[68] = (byte)i;
      if (sha1Prefix(pack)==-2133213835) break;
    }
    for (int i = -25;i<-14;i++) {
      pack[69] = (byte)i;
      if (sha1Prefix(pack)==1873145428) break;
    }
    for (int i = 31;i<49;i++) {
      pack[70] = (byte)i;
      if (sha1Prefix(pack)==316015381) break;
    }
    // Index 71 tries 125, 126 and 127, ending at the byte maximum. Lowering the int bound would
    // drop candidates, and raising it past 128 would wrap.
    for (int i = 125;i<128;i++) {
      pack[71] = (byte)i;
      if (sha1Prefix(pack)==2005301050) break;
    }
    for (int i = -48;i<-33;i++) {
      pack[72] = (byte)i;
      if (sha1Prefix(pack)==-253193025) break;
    }
    for (int i = -2;i<6;i++) {
      pack[73] = (byte)i;
      if (sha1Prefix(pack)==-901538152) break;
    }
    for (int i = 86;i<99;i++) {
      pack[74] = (byte)i;
      if (sha1Prefix(pack)==1494664602) break;
    }
    for (int i = -4;i<10;i++) {
      pack[75] = (byte)i;
      if (sha1Prefix(pack)==-691742041) break;
    }
    for (int i = -29;i<-11;i++) {
      pack[76] = (byte)i;
      if (sha1Prefix(pack)==-1739623208) break;
    }
    for (int i = -37;i<-18;i++) {
      pack[77] = (byte)i;
      if (sha1Prefix(pack)==1365968669) break;
    }
    for (int i = -66;i<-57;i++) {
      pack[78] = (byte)i;
      if (sha1Prefix(pack)==766326192) break;
    }
    for (int i = -94;i<-79;i++) {
      pack[79] = (byte)i;
      if (sha1Prefix(pack)==410950559) break;
    }
    // Index 80 tries 25 values from -82 to -58. Each attempt hashes an array in which the first 80
    // positions carry values set by earlier loops.
    for (int i = -82;i<-57;i++) {
      pack[80] = (byte)i;
      if (sha1Prefix(pack)==-83807530) break;
    }
    for (int i = -14;i<0;i++) {
      pack[81] = (byte)i;
      if (sha1Prefix(pack)==-1307554283) break;
    }
    for (int i = -99;i<-81;i++) {
      pack[82] = (byte)i;
      if (sha1Prefix(pack)==-1655247102) break;
    }
    for (int i = 45;i<56;i++) {
      pack[83] = (byte)i;
      if (sha1Prefix(pack)==1480784391) break;
    }
    for (int i = -112;i<-102;i++) {
      pack[84] = (byte)i;
      if (sha1Prefix(pack)==1910873187) break;
    }
    for (int i = 101;i<110;i++) {
      pack[85] = (byte)i;
      if (sha1Prefix(pack)==1627929159) break;
    }
    for (int i = -113;i<-104;i++) {
      pack[86] = (byte)i;
      if (sha1Prefix(pack)==-1376062977) break;
    }
    for (int i = 83;i<100;i++) {
      pack[87] = (byte)i;
      if (sha1Prefix(pack)==1583145079) break;
    }
    for (int i = 53;i<68;i++) {
      pack[88] = (byte)i;
      if (sha1Prefix(pack)==-403598032) break;
    }
    for (int i = -52;i<-28;i++) {
      pack[89] = (byte)i;
      if (sha1Prefix(pack)==-1997434425) break;
    }
    for (int i = 61;i<66;i++) {
      pack[90] = (byte)i;
      if (sha1Prefix(pack)==-1558434702) break;
    }
    for (int i = -109;i<-81;i++) {
      pack[91] = (byte)i;
      if (sha1Prefix(pack)==-2123931102) break;
    }
    for (int i = -27;i<-21;i++) {
      pack[92] = (byte)i;
      if (sha1Prefix(pack)==551608534) break;
    }
    // Index 93 tries -128 through -125, the four lowest byte values. Read unsigned, these are 128
    // to 131.
    for (int i = -128;i<-124;i++) {
      pack[93] = (byte)i;
      if (sha1Prefix(pack)==1636356656) break;
    }
    for (int i = -118;i<-108;i++) {
      pack[94] = (byte)i;
      if (sha1Prefix(pack)==-1713769530) break;
    }
    for (int i = -88;i<-68;i++) {
      pack[95] = (byte)i;
      if (sha1Prefix(pack)==-1021342794) break;
    }
    for (int i = -32;i<-8;i++) {
      pack[96] = (byte)i;
      if (sha1Prefix(pack)==1480771106) break;
    }
    for (int i = -55;i<-40;i++) {
      pack[97] = (byte)i;
      if (sha1Prefix(pack)==270597054) break;
    }
    for (int i = -10;i<3;i++) {
      pack[98] = (byte)i;
      if (sha1Prefix(pack)==-613809131) break;
    }
    // The range -7 through 0 has eight values and includes zero as its final candidate. If no
    // earlier candidate matches, index 99 ends at 0, the same value it held before the loop.
    for (int i = -7;i<1;i++) {
      pack[99] = (byte)i;
      if (sha1Prefix(pack)==-1483091964) break;
    }
    for (int i = -127;i<-112;i++) {
      pack[100] = (byte)i;
      if (sha1Prefix(pack)==-1949523547) break;
    }
    for (int i = 7;i<30;i++) {
      pack[101] = (byte)i;
      if (sha1Prefix(pack)==-1968486819) break;
    }
    for (int i = -33;i<-21;i++) {
      pack[102] = (byte)i;
      if (sha1Prefix(pack)==-1890873874) break;
    }
    for (int i = 11;i<32;i++) {
      pack[103] = (byte)i;
      if (sha1Prefix(pack)==128096035) break;
    }
    for (int i = 104;i<113;i++) {
      pack[104] = (byte)i;
      if (sha1Prefix(pack)==801562126) break;
    }
    for (int i = -92;i<-82;i++) {
      pack[105] = (byte)i;
      if (sha1Prefix(pack)==1084034647) break;
    }
    for (int i = -121;i<-104;i++) {
      pack[106] = (byte)i;
      if (sha1Prefix(pack)==-68139962) break;
    }
    for (int i = 31;i<50;i++) {
      pack[107] = (byte)i;
      if (sha1Prefix(pack)==-1099017299) break;
    }
    for (int i = 45;i<63;i++) {
      pack[108] = (byte)i;
      if (sha1Prefix(pack)==200428650) break;
    }
    for (int i = -54;i<-26;i++) {
      pack[109] = (byte)i;
      if (sha1Prefix(pack)==186704440) break;
    }
    // Index 110 tries 14 candidates, 46 through 59. The loop variable is an int, and only the cast
    // narrows it, so stored values are exactly the loop values.
    for (int i = 46;i<60;i++) {
      pack[110] = (byte)i;
      if (sha1Prefix(pack)==2108660400) break;
    }
    for (int i = -98;i<-74;i++) {
      pack[111] = (byte)i;
      if (sha1Prefix(pack)==1750906962) break;
    }
    for (int i = 97;i<114;i++) {
      pack[112] = (byte)i;
      if (sha1Prefix(pack)==1111749696) break;
    }
    for (int i = -25;i<-15;i++) {
      pack[113] = (byte)i;
      if (sha1Prefix(pack)==-1950536552) break;
    }
    for (int i = -101;i<-71;i++) {
      pack[114] = (byte)i;
      if (sha1Prefix(pack)==1022717855) break;
    }
    for (int i = -2;i<18;i++) {
      pack[115] = (byte)i;
      if (sha1Prefix(pack)==883592390) break;
    }
    // Index 116 tries -27, -26, -25 and -24. The constant compared here holds only for the exact
    // earlier bytes that indexes 0 to 115 settled on.
    for (int i = -27;i<-23;i++) {
      pack[116] = (byte)i;
      if (sha1Prefix(pack)==-104642997) break;
    }
    for (int i = -9;i<9;i++) {
      pack[117] = (byte)i;
      if (sha1Prefix(pack)==2135216897) break;
    }
    for (int i = 51;i<73;i++) {
      pack[118] = (byte)i;
      if (sha1Prefix(pack)==-81412908) break;
    }
    for (int i = 9;i<18;i++) {
      pack[119] = (byte)i;
      if (sha1Prefix(pack)==-546605339) break;
    }
    for (int i = -104;i<-89;i++) {
      pack[120] = (byte)i;
      if (sha1Prefix(pack)==-144286714) break;
    }
    for (int i = 23;i<34;i++) {
      pack[121] = (byte)i;
      if (sha1Prefix(pack)==763982949) break;
    }
    for (int i = 25;i<38;i++) {
      pack[122] = (byte)i;
      if (sha1Prefix(pack)==755773540) break;
    }
    for (int i = 6;i<19;i++) {
      pack[123] = (byte)i;
      if (sha1Prefix(pack)==-1148455591) break;
    }
    for (int i = -9;i<6;i++) {
      pack[124] = (byte)i;
      if (sha1Prefix(pack)==-727147873) break;
    }
    for (int i = -80;i<-64;i++) {
      pack[125] = (byte)i;
      if (sha1Prefix(pack)==-1845024257) break;
    }
    // Index 126 tries 120 through 127, eight values reaching the byte maximum.
    for (int i = 120;i<128;i++) {
      pack[126] = (byte)i;
      if (sha1Prefix(pack)==1199195777) break;
    }
    for (int i = -25;i<-12;i++) {
      pack[127] = (byte)i;
      if (sha1Prefix(pack)==1784707012) break;
    }
    for (int i = 49;i<66;i++) {
      pack[128] = (byte)i;
      if (sha1Prefix(pack)==1061553791) break;
    }
    for (int i = 68;i<78;i++) {
      pack[129] = (byte)i;
      if (sha1Prefix(pack)==-1322554045) break;
    }
    for (int i = 94;i<117;i++) {
      pack[130] = (byte)i;
      if (sha1Prefix(pack)==1594866143) break;
    }
    for (int i = -86;i<-65;i++) {
      pack[131] = (byte)i;
      if (sha1Prefix(pack)==437454592) break;
    }
    for (int i = -41;i<-26;i++) {
      pack[132] = (byte)i;
      if (sha1Prefix(pack)==1366630764) break;
    }
    for (int i = 9;i<34;i++) {
      pack[133] = (byte)i;
      if (sha1Prefix(pack)==-192950897) break;
    }
    for (int i = 93;i<105;i++) {
      pack[134] = (byte)i;
      if (sha1Prefix(pack)==1652690363) break;
    }
    for (int i = 7;i<30;i++) {
      pack[135] = (byte)i;
      if (sha1Prefix(pack)==-940674175) break;
    }
    for (int i = -11;i<-5;i++) {
      pack[136] = (byte)i;
      if (sha1Prefix(pack)==1455177215) break;
    }
    for (int i = 90;i<113;i++) {
      pack[137] = (byte)i;
      if (sha1Prefix(pack)==-1958067776) break;
    }
    // Index 138 tries -77 through -67, 11 candidates. Each write replaces only this one slot, so
    // the bytes set by earlier loops stay fixed throughout.
    for (int i = -77;i<-66;i++) {
      pack[138] = (byte)i;
      if (sha1Prefix(pack)==-1514918010) break;
    }
    for (int i = 14;i<40;i++) {
      pack[139] = (byte)i;
      if (sha1Prefix(pack)==676298994) break;
    }
    for (int i = -12;i<0;i++) {
      pack[140] = (byte)i;
      if (sha1Prefix(pack)==1747593022) break;
    }
    for (int i = -69;i<-58;i++) {
      pack[141] = (byte)i;
      if (sha1Prefix(pack)==-1626939153) break;
    }
    for (int i = -119;i<-102;i++) {
      pack[142] = (byte)i;
      if (sha1Prefix(pack)==999566888) break;
    }
    for (int i = -65;i<-51;i++) {
      pack[143] = (byte)i;
      if (sha1Prefix(pack)==-1363724788) break;
    }
    for (int i = -30;i<-14;i++) {
      pack[144] = (byte)i;
      if (sha1Prefix(pack)==-156260987) break;
    }
    for (int i = -62;i<-50;i++) {
      pack[145] = (byte)i;
      if (sha1Prefix(pack)==1779046188) break;
    }
    // Three candidates for index 146: -81, -80 and -79.
    for (int i = -81;i<-78;i++) {
      pack[146] = (byte)i;
      if (sha1Prefix(pack)==558209492) break;
    }
    for (int i = -59;i<-39;i++) {
      pack[147] = (byte)i;
      if (sha1Prefix(pack)==933878913) break;
    }
    for (int i = 106;i<124;i++) {
      pack[148] = (byte)i;
      if (sha1Prefix(pack)==1224909045) break;
    }
    for (int i = 7;i<27;i++) {
      pack[149] = (byte)i;
      if (sha1Prefix(pack)==-1035385132) break;
    }
    for (int i = 7;i<15;i++) {
      pack[150] = (byte)i;
      if (sha1Prefix(pack)==317262775) break;
    }
    for (int i = 81;i<85;i++) {
      pack[151] = (byte)i;
      if (sha1Prefix(pack)==2016117004) break;
    }
    for (int i = -54;i<-25;i++) {
      pack[152] = (byte)i;
      if (sha1Prefix(pack)==1922811133) break;
    }
    for (int i = 8;i<26;i++) {
      pack[153] = (byte)i;
      if (sha1Prefix(pack)==-112518338) break;
    }
    for (int i = 62;i<81;i++) {
      pack[154] = (byte)i;
      if (sha1Prefix(pack)==899790968) break;
    }
    for (int i = 112;i<121;i++) {
      pack[155] = (byte)i;
      if (sha1Prefix(pack)==-559556510) break;
    }
    // Index 156 tries -105, -104 and -103, which are 151 to 153 unsigned.
    for (int i = -105;i<-102;i++) {
      pack[156] = (byte)i;
      if (sha1Prefix(pack)==-227688703) break;
    }
    for (int i = 27;i<40;i++) {
      pack[157] = (byte)i;
      if (sha1Prefix(pack)==-163221678) break;
    }
    // The range starts at 0, the value index 158 already holds, so the first pass hashes exactly
    // the array index 157's loop left behind. The six candidates run 0 through 5.
    for (int i = 0;i<6;i++) {
      pack[158] = (byte)i;
      if (sha1Prefix(pack)==-209692249) break;
    }
    for (int i = 100;i<107;i++) {
      pack[159] = (byte)i;
      if (sha1Prefix(pack)==1541938331) break;
    }
    for (int i = 7;i<27;i++) {
      pack[160] = (byte)i;
      if (sha1Prefix(pack)==-891427012) break;
    }
    for (int i = 85;i<97;i++) {
      pack[161] = (byte)i;
      if (sha1Prefix(pack)==1484485451) break;
    }
    for (int i = 88;i<102;i++) {
      pack[162] = (byte)i;
      if (sha1Prefix(pack)==1336336790) break;
    }
    for (int i = 105;i<124;i++) {
      pack[163] = (byte)i;
      if (sha1Prefix(pack)==841640369) break;
    }
    for (int i = 78;i<91;i++) {
      pack[164] = (byte)i;
      if (sha1Prefix(pack)==849509845) break;
    }
    for (int i = -89;i<-64;i++) {
      pack[165] = (byte)i;
      if (sha1Prefix(pack)==-1108460752) break;
    }
    for (int i = 37;i<61;i++) {
      pack[166] = (byte)i;
      if (sha1Prefix(pack)==-233666290) break;
    }
    for (int i = 9;i<29;i++) {
      pack[167] = (byte)i;
      if (sha1Prefix(pack)==-1763124467) break;
    }
    for (int i = 83;i<109;i++) {
      pack[168] = (byte)i;
      if (sha1Prefix(pack)==1820473468) break;
    }
    for (int i = -97;i<-89;i++) {
      pack[169] = (byte)i;
      if (sha1Prefix(pack)==1523717045) break;
    }
    // Index 170 tries 23 values, 57 through 79. At most 23 digests are needed, each over the full
    // 1131 bytes.
    for (int i = 57;i<80;i++) {
      pack[170] = (byte)i;
      if (sha1Prefix(pack)==-1626374404) break;
    }
    for (int i = 43;i<66;i++) {
      pack[171] = (byte)i;
      if (sha1Prefix(pack)==649906238) break;
    }
    for (int i = 18;i<30;i++) {
      pack[172] = (byte)i;
      if (sha1Prefix(pack)==1800783897) break;
    }
    for (int i = -57;i<-37;i++) {
      pack[173] = (byte)i;
      if (sha1Prefix(pack)==489613286) break;
    }
    for (int i = 5;i<26;i++) {
      pack[174] = (byte)i;
      if (sha1Prefix(pack)==-1393263628) break;
    }
    for (int i = 7;i<21;i++) {
      pack[175] = (byte)i;
      if (sha1Prefix(pack)==276588470) break;
    }
    for (int i = -28;i<-21;i++) {
      pack[176] = (byte)i;
      if (sha1Prefix(pack)==141986258) break;
    }
    for (int i = -20;i<-4;i++) {
      pack[177] = (byte)i;
      if (sha1Prefix(pack)==-1903939272) break;
    }
    for (int i = 55;i<74;i++) {
      pack[178] = (byte)i;
      if (sha1Prefix(pack)==1832558786) break;
    }
    for (int i = -5;i<4;i++) {
      pack[179] = (byte)i;
      if (sha1Prefix(pack)==-1706504066) break;
    }
    for (int i = 34;i<50;i++) {
      pack[180] = (byte)i;
      if (sha1Prefix(pack)==-1263668059) break;
    }
    for (int i = -34;i<-19;i++) {
      pack[181] = (byte)i;
      if (sha1Prefix(pack)==1614716782) break;
    }
    // Index 182 tries 70 through 97, 28 candidates, among the longest ranges in the method.
    for (int i = 70;i<98;i++) {
      pack[182] = (byte)i;
      if (sha1Prefix(pack)==2118130295) break;
    }
    for (int i = -74;i<-62;i++) {
      pack[183] = (byte)i;
      if (sha1Prefix(pack)==-909644542) break;
    }
    for (int i = -124;i<-104;i++) {
      pack[184] = (byte)i;
      if (sha1Prefix(pack)==549493062) break;
    }
    for (int i = 62;i<84;i++) {
      pack[185] = (byte)i;
      if (sha1Prefix(pack)==931097340) break;
    }
    for (int i = -39;i<-20;i++) {
      pack[186] = (byte)i;
      if (sha1Prefix(pack)==84244052) break;
    }
    for (int i = -63;i<-38;i++) {
      pack[187] = (byte)i;
      if (sha1Prefix(pack)==958115490) break;
    }
    for (int i = 116;i<125;i++) {
      pack[188] = (byte)i;
      if (sha1Prefix(pack)==-869105227) break;
    }
    for (int i = 17;i<27;i++) {
      pack[189] = (byte)i;
      if (sha1Prefix(pack)==1862218281) break;
    }
    for (int i = -40;i<-26;i++) {
      pack[190] = (byte)i;
      if (sha1Prefix(pack)==424936951) break;
    }
    for (int i = 77;i<93;i++) {
      pack[191] = (byte)i;
      if (sha1Prefix(pack)==1804626039) break;
    }
    for (int i = 61;i<85;i++) {
      pack[192] = (byte)i;
      if (sha1Prefix(pack)==1668568963) break;
    }
    // Index 193 tries 27 values from 56 to 82. By now 194 positions have been searched, and 937
    // zeros trail them in each hashed input.
    for (int i = 56;i<83;i++) {
      pack[193] = (byte)i;
      if (sha1Prefix(pack)==-961018550) break;
    }
    for (int i = 52;i<63;i++) {
      pack[194] = (byte)i;
      if (sha1Prefix(pack)==-221346449) break;
    }
    for (int i = -24;i<-12;i++) {
      pack[195] = (byte)i;
      if (sha1Prefix(pack)==962930048) break;
    }
    for (int i = -110;i<-84;i++) {
      pack[196] = (byte)i;
      if (sha1Prefix(pack)==1208266765) break;
    }
    for (int i = -51;i<-33;i++) {
      pack[197] = (byte)i;
      if (sha1Prefix(pack)==-1649069534) break;
    }
    for (int i = 91;i<120;i++) {
      pack[198] = (byte)i;
      if (sha1Prefix(pack)==-569421230) break;
    }
    for (int i = -91;i<-75;i++) {
      pack[199] = (byte)i;
      if (sha1Prefix(pack)==551719301) break;
    }
    for (int i = 79;i<92;i++) {
      pack[200] = (byte)i;
      if (sha1Prefix(pack)==-983983356) break;
    }
    for (int i = 13;i<37;i++) {
      pack[201] = (byte)i;
      if (sha1Prefix(pack)==1687298560) break;
    }
    for (int i = -33;i<-17;i++) {
      pack[202] = (byte)i;
      if (sha1Prefix(pack)==593924961) break;
    }
    // Index 203 tries 120 through 127, eight values ending at the byte maximum, so the cast never
    // wraps.
    for (int i = 120;i<128;i++) {
      pack[203] = (byte)i;
      if (sha1Prefix(pack)==1992508962) break;
    }
    for (int i = -103;i<-91;i++) {
      pack[204] = (byte)i;
      if (sha1Prefix(pack)==-563106453) break;
    }
    for (int i = 70;i<86;i++) {
      pack[205] = (byte)i;
      if (sha1Prefix(pack)==-300454958) break;
    }
    for (int i = -70;i<-51;i++) {
      pack[206] = (byte)i;
      if (sha1Prefix(pack)==-1959372676) break;
    }
    for (int i = 46;i<60;i++) {
      pack[207] = (byte)i;
      if (sha1Prefix(pack)==1988638506) break;
    }
    // Index 208 tries -128 through -114, 15 candidates starting at the byte minimum.
    for (int i = -128;i<-113;i++) {
      pack[208] = (byte)i;
      if (sha1Prefix(pack)==-371347216) break;
    }
    for (int i = -35;i<-22;i++) {
      pack[209] = (byte)i;
      if (sha1Prefix(pack)==-1800079830) break;
    }
    for (int i = 61;i<75;i++) {
      pack[210] = (byte)i;
      if (sha1Prefix(pack)==737880123) break;
    }
    for (int i = 48;i<61;i++) {
      pack[211] = (byte)i;
      if (sha1Prefix(pack)==-1641608558) break;
    }
    for (int i = -108;i<-101;i++) {
      pack[212] = (byte)i;
      if (sha1Prefix(pack)==117513201) break;
    }
    for (int i = 35;i<53;i++) {
      pack[213] = (byte)i;
      if (sha1Prefix(pack)==-821342274) break;
    }
    for (int i = -78;i<-69;i++) {
      pack[214] = (byte)i;
      if (sha1Prefix(pack)==281361275) break;
    }
    for (int i = -56;i<-40;i++) {
      pack[215] = (byte)i;
      if (sha1Prefix(pack)==-513750106) break;
    }
    for (int i = -85;i<-69;i++) {
      pack[216] = (byte)i;
      if (sha1Prefix(pack)==-2025191820) break;
    }
    for (int i = -52;i<-43;i++) {
      pack[217] = (byte)i;
      if (sha1Prefix(pack)==1385066190) break;
    }
    for (int i = -2;i<16;i++) {
      pack[218] = (byte)i;
      if (sha1Prefix(pack)==1869648034) break;
    }
    for (int i = 45;i<58;i++) {
      pack[219] = (byte)i;
      if (sha1Prefix(pack)==-494068655) break;
    }
    for (int i = 56;i<79;i++) {
      pack[220] = (byte)i;
      if (sha1Prefix(pack)==418770222) break;
    }
    for (int i = 101;i<117;i++) {
      pack[221] = (byte)i;
      if (sha1Prefix(pack)==-974093643) break;
    }
    for (int i = 106;i<115;i++) {
      pack[222] = (byte)i;
      if (sha1Prefix(pack)==-70559671) break;
    }
    for (int i = -112;i<-91;i++) {
      pack[223] = (byte)i;
      if (sha1Prefix(pack)==1643750368) break;
    }
    // Three candidates for index 224: 116, 117 and 118.
    for (int i = 116;i<119;i++) {
      pack[224] = (byte)i;
      if (sha1Prefix(pack)==808489632) break;
    }
    for (int i = 108;i<128;i++) {
      pack[225] = (byte)i;
      if (sha1Prefix(pack)==-2084869422) break;
    }
    for (int i = -71;i<-59;i++) {
      pack[226] = (byte)i;
      if (sha1Prefix(pack)==1701253533) break;
    }
    // Index 227 tries -1 through 23, 25 values, with zero as the second candidate. When i is 0,
    // the hashed array equals what index 226's loop left, since this slot was already zero.
    for (int i = -1;i<24;i++) {
      pack[227] = (byte)i;
      if (sha1Prefix(pack)==-1759787351) break;
    }
    for (int i = -32;i<-14;i++) {
      pack[228] = (byte)i;
      if (sha1Prefix(pack)==-1604381224) break;
    }
    for (int i = 7;i<25;i++) {
      pack[229] = (byte)i;
      if (sha1Prefix(pack)==-429445581) break;
    }
    for (int i = -51;i<-29;i++) {
      pack[230] = (byte)i;
      if (sha1Prefix(pack)==-1772088586) break;
    }
    for (int i = -48;i<-34;i++) {
      pack[231] = (byte)i;
      if (sha1Prefix(pack)==-378995137) break;
    }
    for (int i = 48;i<58;i++) {
      pack[232] = (byte)i;
      if (sha1Prefix(pack)==-413513216) break;
    }
    for (int i = 72;i<86;i++) {
      pack[233] = (byte)i;
      if (sha1Prefix(pack)==-1608341780) break;
    }
    for (int i = 15;i<32;i++) {
      pack[234] = (byte)i;
      if (sha1Prefix(pack)==2113505456) break;
    }
    for (int i = -80;i<-60;i++) {
      pack[235] = (byte)i;
      if (sha1Prefix(pack)==-1557561381) break;
    }
    for (int i = 65;i<76;i++) {
      pack[236] = (byte)i;
      if (sha1Prefix(pack)==-1044758397) break;
    }
    for (int i = 13;i<28;i++) {
      pack[237] = (byte)i;
      if (sha1Prefix(pack)==-1279302986) break;
    }
    for (int i = 73;i<91;i++) {
      pack[238] = (byte)i;
      if (sha1Prefix(pack)==751918214) break;
    }
    for (int i = 93;i<109;i++) {
      pack[239] = (byte)i;
      if (sha1Prefix(pack)==-1296588704) break;
    }
    // Index 240 tries 18 values, 44 through 61. Breaking as soon as the constant matches keeps
    // later candidates from replacing the chosen one.
    for (int i = 44;i<62;i++) {
      pack[240] = (byte)i;
      if (sha1Prefix(pack)==-442045764) break;
    }
    for (int i = 101;i<124;i++) {
      pack[241] = (byte)i;
      if (sha1Prefix(pack)==-1453037552) break;
    }
    for (int i = 112;i<126;i++) {
      pack[242] = (byte)i;
      if (sha1Prefix(pack)==1365848113) break;
    }
    for (int i = 27;i<42;i++) {
      pack[243] = (byte)i;
      if (sha1Prefix(pack)==137709576) break;
    }
    for (int i = -43;i<-30;i++) {
      pack[244] = (byte)i;
      if (sha1Prefix(pack)==1484361295) break;
    }
    for (int i = 13;i<31;i++) {
      pack[245] = (byte)i;
      if (sha1Prefix(pack)==368085359) break;
    }
    for (int i = -21;i<-10;i++) {
      pack[246] = (byte)i;
      if (sha1Prefix(pack)==-1647447599) break;
    }
    for (int i = 81;i<98;i++) {
      pack[247] = (byte)i;
      if (sha1Prefix(pack)==-1528073621) break;
    }
    for (int i = 33;i<55;i++) {
      pack[248] = (byte)i;
      if (sha1Prefix(pack)==901408835) break;
    }
    for (int i = -121;i<-102;i++) {
      pack[249] = (byte)i;
      if (sha1Prefix(pack)==1218470810) break;
    }
    for (int i = -59;i<-51;i++) {
      pack[250] = (byte)i;
      if (sha1Prefix(pack)==1571381516) break;
    }
    for (int i = 118;i<128;i++) {
      pack[251] = (byte)i;
      if (sha1Prefix(pack)==-1118422150) break;
    }
    // Index 252 tries 35, 36 and 37.
    for (int i = 35;i<38;i++) {
      pack[252] = (byte)i;
      if (sha1Prefix(pack)==-1184136849) break;
    }
    for (int i = -18;i<-1;i++) {
      pack[253] = (byte)i;
      if (sha1Prefix(pack)==1800161083) break;
    }
    for (int i = -109;i<-84;i++) {
      pack[254] = (byte)i;
      if (sha1Prefix(pack)==-1231011356) break;
    }
    for (int i = -93;i<-71;i++) {
      pack[255] = (byte)i;
      if (sha1Prefix(pack)==-832594328) break;
    }
    for (int i = -83;i<-60;i++) {
      pack[256] = (byte)i;
      if (sha1Prefix(pack)==-869145601) break;
    }
    for (int i = -97;i<-87;i++) {
      pack[257] = (byte)i;
      if (sha1Prefix(pack)==-1897066552) break;
    }
    for (int i = -52;i<-28;i++) {
      pack[258] = (byte)i;
      if (sha1Prefix(pack)==298665801) break;
    }
    for (int i = 30;i<37;i++) {
      pack[259] = (byte)i;
      if (sha1Prefix(pack)==1066164729) break;
    }
    for (int i = -99;i<-92;i++) {
      pack[260] = (byte)i;
      if (sha1Prefix(pack)==-941034342) break;
    }
    for (int i = 15;i<30;i++) {
      pack[261] = (byte)i;
      if (sha1Prefix(pack)==894100169) break;
    }
    // Two candidates for index 262, 110 and 111. The comparison only decides whether 110 is kept.
    for (int i = 110;i<112;i++) {
      pack[262] = (byte)i;
      if (sha1Prefix(pack)==-1105286276) break;
    }
    for (int i = -5;i<21;i++) {
      pack[263] = (byte)i;
      if (sha1Prefix(pack)==597351304) break;
    }
    for (int i = 28;i<33;i++) {
      pack[264] = (byte)i;
      if (sha1Prefix(pack)==-1804179041) break;
    }
    for (int i = -69;i<-61;i++) {
      pack[265] = (byte)i;
      if (sha1Prefix(pack)==981966952) break;
    }
    for (int i = 21;i<38;i++) {
      pack[266] = (byte)i;
      if (sha1Prefix(pack)==-2076208965) break;
    }
    for (int i = -17;i<-9;i++) {
      pack[267] = (byte)i;
      if (sha1Prefix(pack)==330129340) break;
    }
    for (int i = -42;i<-18;i++) {
      pack[268] = (byte)i;
      if (sha1Prefix(pack)==-1306187794) break;
    }
    for (int i = 56;i<62;i++) {
      pack[269] = (byte)i;
      if (sha1Prefix(pack)==-691256784) break;
    }
    for (int i = 43;i<56;i++) {
      pack[270] = (byte)i;
      if (sha1Prefix(pack)==1951692281) break;
    }
    for (int i = 113;i<128;i++) {
      pack[271] = (byte)i;
      if (sha1Prefix(pack)==-717811869) break;
    }
    for (int i = -38;i<-19;i++) {
      pack[272] = (byte)i;
      if (sha1Prefix(pack)==-761981607) break;
    }
    for (int i = -8;i<1;i++) {
      pack[273] = (byte)i;
      if (sha1Prefix(pack)==1176565547) break;
    }
    // The range holds the single value 118. Index 274 is set to 118 unconditionally, and the one
    // comparison cannot change the result.
    for (int i = 118;i<119;i++) {
      pack[274] = (byte)i;
      if (sha1Prefix(pack)==-748989871) break;
    }
    for (int i = -89;i<-78;i++) {
      pack[275] = (byte)i;
      if (sha1Prefix(pack)==-247983092) break;
    }
    for (int i = 98;i<109;i++) {
      pack[276] = (byte)i;
      if (sha1Prefix(pack)==1224257570) break;
    }
    for (int i = 103;i<113;i++) {
      pack[277] = (byte)i;
      if (sha1Prefix(pack)==1486335489) break;
    }
    for (int i = -55;i<-31;i++) {
      pack[278] = (byte)i;
      if (sha1Prefix(pack)==-1316522018) break;
    }
    for (int i = -53;i<-37;i++) {
      pack[279] = (byte)i;
      if (sha1Prefix(pack)==-1821210882) break;
    }
    for (int i = -23;i<-11;i++) {
      pack[280] = (byte)i;
      if (sha1Prefix(pack)==1427482583) break;
    }
    for (int i = 116;i<128;i++) {
      pack[281] = (byte)i;
      if (sha1Prefix(pack)==-1429724629) break;
    }
    for (int i = -4;i<8;i++) {
      pack[282] = (byte)i;
      if (sha1Prefix(pack)==-1666817218) break;
    }
    for (int i = 82;i<90;i++) {
      pack[283] = (byte)i;
      if (sha1Prefix(pack)==-1783225636) break;
    }
    for (int i = 7;i<21;i++) {
      pack[284] = (byte)i;
      if (sha1Prefix(pack)==1704441899) break;
    }
    // Index 285 tries 29 through 58, 30 candidates. Up to 30 full-array digests can be spent on
    // this one position.
    for (int i = 29;i<59;i++) {
      pack[285] = (byte)i;
      if (sha1Prefix(pack)==-1232821224) break;
    }
    // Index 286 tries -74, -73 and -72.
    for (int i = -74;i<-71;i++) {
      pack[286] = (byte)i;
      if (sha1Prefix(pack)==307736788) break;
    }
    // A one-value range: index 287 becomes 75 after one hash, whatever its result.
    for (int i = 75;i<76;i++) {
      pack[287] = (byte)i;
      if (sha1Prefix(pack)==1233858535) break;
    }
    for (int i = -29;i<-22;i++) {
      pack[288] = (byte)i;
      if (sha1Prefix(pack)==-517128436) break;
    }
    for (int i = -42;i<-23;i++) {
      pack[289] = (byte)i;
      if (sha1Prefix(pack)==-214720025) break;
    }
    for (int i = 27;i<43;i++) {
      pack[290] = (byte)i;
      if (sha1Prefix(pack)==-511098836) break;
    }
    for (int i = -62;i<-43;i++) {
      pack[291] = (byte)i;
      if (sha1Prefix(pack)==472638824) break;
    }
    for (int i = -33;i<-14;i++) {
      pack[292] = (byte)i;
      if (sha1Prefix(pack)==-1444489170) break;
    }
    for (int i = -16;i<8;i++) {
      pack[293] = (byte)i;
      if (sha1Prefix(pack)==1682498418) break;
    }
    for (int i = 55;i<76;i++) {
      pack[294] = (byte)i;
      if (sha1Prefix(pack)==589155041) break;
    }
    for (int i = 38;i<57;i++) {
      pack[295] = (byte)i;
      if (sha1Prefix(pack)==1444664393) break;
    }
    for (int i = 40;i<62;i++) {
      pack[296] = (byte)i;
      if (sha1Prefix(pack)==589667178) break;
    }
    for (int i = 83;i<102;i++) {
      pack[297] = (byte)i;
      if (sha1Prefix(pack)==-1795600373) break;
    }
    for (int i = -54;i<-39;i++) {
      pack[298] = (byte)i;
      if (sha1Prefix(pack)==1447268945) break;
    }
    for (int i = 26;i<45;i++) {
      pack[299] = (byte)i;
      if (sha1Prefix(pack)==-1798683633) break;
    }
    // Index 300 tries 27 candidates from 98 to 124. Each attempt changes only this byte, so
    // successive hashes differ only through position 300.
    for (int i = 98;i<125;i++) {
      pack[300] = (byte)i;
      if (sha1Prefix(pack)==-718117809) break;
    }
    for (int i = 59;i<75;i++) {
      pack[301] = (byte)i;
      if (sha1Prefix(pack)==1738444613) break;
    }
    for (int i = -97;i<-88;i++) {
      pack[302] = (byte)i;
      if (sha1Prefix(pack)==-1736797789) break;
    }
    for (int i = 42;i<59;i++) {
      pack[303] = (byte)i;
      if (sha1Prefix(pack)==786316632) break;
    }
    for (int i = 93;i<106;i++) {
      pack[304] = (byte)i;
      if (sha1Prefix(pack)==877718828) break;
    }
    for (int i = -54;i<-36;i++) {
      pack[305] = (byte)i;
      if (sha1Prefix(pack)==1932938916) break;
    }
    for (int i = 85;i<114;i++) {
      pack[306] = (byte)i;
      if (sha1Prefix(pack)==861695612) break;
    }
    for (int i = 109;i<128;i++) {
      pack[307] = (byte)i;
      if (sha1Prefix(pack)==1043822444) break;
    }
    for (int i = -84;i<-72;i++) {
      pack[308] = (byte)i;
      if (sha1Prefix(pack)==530671111) break;
    }
    for (int i = 43;i<60;i++) {
      pack[309] = (byte)i;
      if (sha1Prefix(pack)==899926603) break;
    }
    for (int i = -33;i<-24;i++) {
      pack[310] = (byte)i;
      if (sha1Prefix(pack)==-1071336728) break;
    }
    for (int i = -78;i<-62;i++) {
      pack[311] = (byte)i;
      if (sha1Prefix(pack)==1629465928) break;
    }
    for (int i = 123;i<128;i++) {
      pack[312] = (byte)i;
      if (sha1Prefix(pack)==-1191237301) break;
    }
    // Index 313 tries -128 through -115, 14 values starting at the minimum byte.
    for (int i = -128;i<-114;i++) {
      pack[313] = (byte)i;
      if (sha1Prefix(pack)==-1610438726) break;
    }
    for (int i = -91;i<-73;i++) {
      pack[314] = (byte)i;
      if (sha1Prefix(pack)==1059435991) break;
    }
    for (int i = 48;i<59;i++) {
      pack[315] = (byte)i;
      if (sha1Prefix(pack)==1973025608) break;
    }
    for (int i = -98;i<-71;i++) {
      pack[316] = (byte)i;
      if (sha1Prefix(pack)==1591826840) break;
    }
    for (int i = -38;i<-22;i++) {
      pack[317] = (byte)i;
      if (sha1Prefix(pack)==-719097214) break;
    }
    for (int i = 15;i<32;i++) {
      pack[318] = (byte)i;
      if (sha1Prefix(pack)==-863427442) break;
    }
    for (int i = 115;i<128;i++) {
      pack[319] = (byte)i;
      if (sha1Prefix(pack)==659305820) break;
    }
    for (int i = 67;i<82;i++) {
      pack[320] = (byte)i;
      if (sha1Prefix(pack)==319858181) break;
    }
    for (int i = 107;i<122;i++) {
      pack[321] = (byte)i;
      if (sha1Prefix(pack)==-165376270) break;
    }
    for (int i = 32;i<46;i++) {
      pack[322] = (byte)i;
      if (sha1Prefix(pack)==1944945921) break;
    }
    for (int i = -108;i<-86;i++) {
      pack[323] = (byte)i;
      if (sha1Prefix(pack)==-1868828247) break;
    }
    for (int i = -44;i<-23;i++) {
      pack[324] = (byte)i;
      if (sha1Prefix(pack)==-1227213159) break;
    }
    // Index 325 tries 59 through 86, 28 values. If none match, 86 is left in place and the method
    // continues with index 326.
    for (int i = 59;i<87;i++) {
      pack[325] = (byte)i;
      if (sha1Prefix(pack)==738104787) break;
    }
    for (int i = 80;i<98;i++) {
      pack[326] = (byte)i;
      if (sha1Prefix(pack)==1980797557) break;
    }
    for (int i = 93;i<112;i++) {
      pack[327] = (byte)i;
      if (sha1Prefix(pack)==80555931) break;
    }
    for (int i = 11;i<20;i++) {
      pack[328] = (byte)i;
      if (sha1Prefix(pack)==1478355891) break;
    }
    for (int i = -20;i<1;i++) {
      pack[329] = (byte)i;
      if (sha1Prefix(pack)==-2134068883) break;
    }
    for (int i = -107;i<-101;i++) {
      pack[330] = (byte)i;
      if (sha1Prefix(pack)==-1942379145) break;
    }
    for (int i = 52;i<79;i++) {
      pack[331] = (byte)i;
      if (sha1Prefix(pack)==1837565532) break;
    }
    for (int i = -112;i<-94;i++) {
      pack[332] = (byte)i;
      if (sha1Prefix(pack)==-1176317509) break;
    }
    for (int i = 68;i<74;i++) {
      pack[333] = (byte)i;
      if (sha1Prefix(pack)==960646732) break;
    }
    for (int i = -55;i<-44;i++) {
      pack[334] = (byte)i;
      if (sha1Prefix(pack)==-636550343) break;
    }
    for (int i = 116;i<128;i++) {
      pack[335] = (byte)i;
      if (sha1Prefix(pack)==748514039) break;
    }
    for (int i = -118;i<-108;i++) {
      pack[336] = (byte)i;
      if (sha1Prefix(pack)==-283975612) break;
    }
    for (int i = 18;i<27;i++) {
      pack[337] = (byte)i;
      if (sha1Prefix(pack)==-1609339689) break;
    }
    for (int i = 32;i<39;i++) {
      pack[338] = (byte)i;
      if (sha1Prefix(pack)==1890817605) break;
    }
    for (int i = 50;i<66;i++) {
      pack[339] = (byte)i;
      if (sha1Prefix(pack)==-142018659) break;
    }
    for (int i = 78;i<94;i++) {
      pack[340] = (byte)i;
      if (sha1Prefix(pack)==-492285761) break;
    }
    // Index 341 tries the five lowest bytes, -128 through -124.
    for (int i = -128;i<-123;i++) {
      pack[341] = (byte)i;
      if (sha1Prefix(pack)==1680598438) break;
    }
    for (int i = -67;i<-53;i++) {
      pack[342] = (byte)i;
      if (sha1Prefix(pack)==-2024113286) break;
    }
    for (int i = -127;i<-105;i++) {
      pack[343] = (byte)i;
      if (sha1Prefix(pack)==-1687150138) break;
    }
    for (int i = 26;i<53;i++) {
      pack[344] = (byte)i;
      if (sha1Prefix(pack)==1946338307) break;
    }
    for (int i = 108;i<128;i++) {
      pack[345] = (byte)i;
      if (sha1Prefix(pack)==-1233760672) break;
    }
    for (int i = 19;i<33;i++) {
      pack[346] = (byte)i;
      if (sha1Prefix(pack)==1604458028) break;
    }
    for (int i = -117;i<-95;i++) {
      pack[347] = (byte)i;
      if (sha1Prefix(pack)==437380684) break;
    }
    for (int i = 72;i<88;i++) {
      pack[348] = (byte)i;
      if (sha1Prefix(pack)==1179061379) break;
    }
    // Single candidate 71 for index 349. The loop runs once, and the comparison's outcome leaves
    // the byte unchanged either way.
    for (int i = 71;i<72;i++) {
      pack[349] = (byte)i;
      if (sha1Prefix(pack)==-1525065740) break;
    }
    for (int i = -40;i<-13;i++) {
      pack[350] = (byte)i;
      if (sha1Prefix(pack)==546118946) break;
    }
    // Index 351 tries 8, 9, 10 and 11.
    for (int i = 8;i<12;i++) {
      pack[351] = (byte)i;
      if (sha1Prefix(pack)==-1862499267) break;
    }
    // Indexes 352 and 353 both search 117 through 127, 11 values each. They are still checked
    // against different constants, because the array being hashed differs between the two loops.
    for (int i = 117;i<128;i++) {
      pack[352] = (byte)i;
      if (sha1Prefix(pack)==1032887113) break;
    }
    // Same range as index 352, but this loop runs only after index 352 is settled, so the byte
    // chosen there is part of every hash compared here.
    for (int i = 117;i<128;i++) {
      pack[353] = (byte)i;
      if (sha1Prefix(pack)==332623696) break;
    }
    for (int i = 27;i<43;i++) {
      pack[354] = (byte)i;
      if (sha1Prefix(pack)==-891171205) break;
    }
    for (int i = -36;i<-23;i++) {
      pack[355] = (byte)i;
      if (sha1Prefix(pack)==-991016994) break;
    }
    for (int i = -128;i<-110;i++) {
      pack[356] = (byte)i;
      if (sha1Prefix(pack)==-1538755194) break;
    }
    for (int i = 114;i<128;i++) {
      pack[357] = (byte)i;
      if (sha1Prefix(pack)==1502037282) break;
    }
    for (int i = -107;i<-98;i++) {
      pack[358] = (byte)i;
      if (sha1Prefix(pack)==1498380841) break;
    }
    for (int i = 108;i<125;i++) {
      pack[359] = (byte)i;
      if (sha1Prefix(pack)==1000619330) break;
    }
    for (int i = -61;i<-36;i++) {
      pack[360] = (byte)i;
      if (sha1Prefix(pack)==-527213836) break;
    }
    for (int i = 84;i<91;i++) {
      pack[361] = (byte)i;
      if (sha1Prefix(pack)==-126589397) break;
    }
    for (int i = -35;i<-20;i++) {
      pack[362] = (byte)i;
      if (sha1Prefix(pack)==-1765231916) break;
    }
    for (int i = 118;i<128;i++) {
      pack[363] = (byte)i;
      if (sha1Prefix(pack)==-2137909405) break;
    }
    for (int i = 45;i<66;i++) {
      pack[364] = (byte)i;
      if (sha1Prefix(pack)==2085125110) break;
    }
    for (int i = 27;i<50;i++) {
      pack[365] = (byte)i;
      if (sha1Prefix(pack)==1632733760) break;
    }
    // Two candidates, 126 and 127, for index 366. If 126 misses, 127 stays.
    for (int i = 126;i<128;i++) {
      pack[366] = (byte)i;
      if (sha1Prefix(pack)==-370033648) break;
    }
    for (int i = -124;i<-110;i++) {
      pack[367] = (byte)i;
      if (sha1Prefix(pack)==1066636476) break;
    }
    for (int i = -85;i<-70;i++) {
      pack[368] = (byte)i;
      if (sha1Prefix(pack)==1396423664) break;
    }
    for (int i = -107;i<-102;i++) {
      pack[369] = (byte)i;
      if (sha1Prefix(pack)==163400968) break;
    }
    for (int i = -74;i<-50;i++) {
      pack[370] = (byte)i;
      if (sha1Prefix(pack)==-944263051) break;
    }
    for (int i = 88;i<96;i++) {
      pack[371] = (byte)i;
      if (sha1Prefix(pack)==-826756342) break;
    }
    for (int i = 79;i<100;i++) {
      pack[372] = (byte)i;
      if (sha1Prefix(pack)==1066383223) break;
    }
    for (int i = -101;i<-95;i++) {
      pack[373] = (byte)i;
      if (sha1Prefix(pack)==-1054183076) break;
    }
    for (int i = 22;i<37;i++) {
      pack[374] = (byte)i;
      if (sha1Prefix(pack)==778445221) break;
    }
    for (int i = 107;i<128;i++) {
      pack[375] = (byte)i;
      if (sha1Prefix(pack)==312093257) break;
    }
    for (int i = 99;i<113;i++) {
      pack[376] = (byte)i;
      if (sha1Prefix(pack)==-779295935) break;
    }
    for (int i = 42;i<69;i++) {
      pack[377] = (byte)i;
      if (sha1Prefix(pack)==-1770623639) break;
    }
    for (int i = 55;i<83;i++) {
      pack[378] = (byte)i;
      if (sha1Prefix(pack)==-1154088303) break;
    }
    for (int i = -84;i<-70;i++) {
      pack[379] = (byte)i;
      if (sha1Prefix(pack)==-1476420062) break;
    }
    // Index 380 tries -42 through -24, 19 values. Roughly a third of the array has been searched
    // at this point, and the remainder is still zero.
    for (int i = -42;i<-23;i++) {
      pack[380] = (byte)i;
      if (sha1Prefix(pack)==-907390822) break;
    }
    for (int i = 68;i<83;i++) {
      pack[381] = (byte)i;
      if (sha1Prefix(pack)==1115048651) break;
    }
    for (int i = -32;i<-26;i++) {
      pack[382] = (byte)i;
      if (sha1Prefix(pack)==401147465) break;
    }
    for (int i = -27;i<-17;i++) {
      pack[383] = (byte)i;
      if (sha1Prefix(pack)==2122171642) break;
    }
    for (int i = 58;i<75;i++) {
      pack[384] = (byte)i;
      if (sha1Prefix(pack)==1038895212) break;
    }
    for (int i = 86;i<110;i++) {
      pack[385] = (byte)i;
      if (sha1Prefix(pack)==2006678975) break;
    }
    for (int i = 101;i<125;i++) {
      pack[386] = (byte)i;
      if (sha1Prefix(pack)==-716607349) break;
    }
    for (int i = 3;i<24;i++) {
      pack[387] = (byte)i;
      if (sha1Prefix(pack)==613690205) break;
    }
    for (int i = -93;i<-68;i++) {
      pack[388] = (byte)i;
      if (sha1Prefix(pack)==802594816) break;
    }
    for (int i = -9;i<8;i++) {
      pack[389] = (byte)i;
      if (sha1Prefix(pack)==-1468048635) break;
    }
    for (int i = 112;i<123;i++) {
      pack[390] = (byte)i;
      if (sha1Prefix(pack)==839759594) break;
    }
    for (int i = -76;i<-69;i++) {
      pack[391] = (byte)i;
      if (sha1Prefix(pack)==297359641) break;
    }
    for (int i = -7;i<11;i++) {
      pack[392] = (byte)i;
      if (sha1Prefix(pack)==864532028) break;
    }
    for (int i = 116;i<122;i++) {
      pack[393] = (byte)i;
      if (sha1Prefix(pack)==2057751032) break;
    }
    for (int i = -111;i<-93;i++) {
      pack[394] = (byte)i;
      if (sha1Prefix(pack)==1026309037) break;
    }
    for (int i = 7;i<30;i++) {
      pack[395] = (byte)i;
      if (sha1Prefix(pack)==-1977268842) break;
    }
    // Index 396 tries -128 through -120, nine values. As unsigned bytes they run from 128 to 136.
    for (int i = -128;i<-119;i++) {
      pack[396] = (byte)i;
      if (sha1Prefix(pack)==-1894930726) break;
    }
    for (int i = -11;i<4;i++) {
      pack[397] = (byte)i;
      if (sha1Prefix(pack)==1105665904) break;
    }
    for (int i = -108;i<-92;i++) {
      pack[398] = (byte)i;
      if (sha1Prefix(pack)==1939505731) break;
    }
    for (int i = -39;i<-19;i++) {
      pack[399] = (byte)i;
      if (sha1Prefix(pack)==-1521080217) break;
    }
    for (int i = -124;i<-112;i++) {
      pack[400] = (byte)i;
      if (sha1Prefix(pack)==639722062) break;
    }
    for (int i = 45;i<66;i++) {
      pack[401] = (byte)i;
      if (sha1Prefix(pack)==-872762977) break;
    }
    for (int i = 40;i<68;i++) {
      pack[402] = (byte)i;
      if (sha1Prefix(pack)==-1345040580) break;
    }
    for (int i = 73;i<90;i++) {
      pack[403] = (byte)i;
      if (sha1Prefix(pack)==1319079275) break;
    }
    for (int i = 98;i<114;i++) {
      pack[404] = (byte)i;
      if (sha1Prefix(pack)==749281704) break;
    }
    for (int i = 11;i<29;i++) {
      pack[405] = (byte)i;
      if (sha1Prefix(pack)==-575926001) break;
    }
    for (int i = 75;i<95;i++) {
      pack[406] = (byte)i;
      if (sha1Prefix(pack)==-247953024) break;
    }
    for (int i = -47;i<-29;i++) {
      pack[407] = (byte)i;
      if (sha1Prefix(pack)==1802382713) break;
    }
    for (int i = 75;i<87;i++) {
      pack[408] = (byte)i;
      if (sha1Prefix(pack)==1415388959) break;
    }
    for (int i = -54;i<-34;i++) {
      pack[409] = (byte)i;
      if (sha1Prefix(pack)==1475013770) break;
    }
    // Index 410 tries 15 candidates, -101 through -87. One digest is computed per candidate until
    // the constant appears.
    for (int i = -101;i<-86;i++) {
      pack[410] = (byte)i;
      if (sha1Prefix(pack)==-2033727980) break;
    }
    for (int i = 67;i<85;i++) {
      pack[411] = (byte)i;
      if (sha1Prefix(pack)==1307702564) break;
    }
    for (int i = -57;i<-45;i++) {
      pack[412] = (byte)i;
      if (sha1Prefix(pack)==-345171277) break;
    }
    for (int i = -83;i<-69;i++) {
      pack[413] = (byte)i;
      if (sha1Prefix(pack)==1079011498) break;
    }
    for (int i = 70;i<99;i++) {
      pack[414] = (byte)i;
      if (sha1Prefix(pack)==633004576) break;
    }
    for (int i = -115;i<-92;i++) {
      pack[415] = (byte)i;
      if (sha1Prefix(pack)==1178368013) break;
    }
    for (int i = -3;i<26;i++) {
      pack[416] = (byte)i;
      if (sha1Prefix(pack)==1806356206) break;
    }
    for (int i = 23;i<39;i++) {
      pack[417] = (byte)i;
      if (sha1Prefix(pack)==-1650231010) break;
    }
    for (int i = 90;i<103;i++) {
      pack[418] = (byte)i;
      if (sha1Prefix(pack)==61161021) break;
    }
    for (int i = 7;i<15;i++) {
      pack[419] = (byte)i;
      if (sha1Prefix(pack)==-2057776635) break;
    }
    for (int i = 67;i<81;i++) {
      pack[420] = (byte)i;
      if (sha1Prefix(pack)==39223755) break;
    }
    for (int i = 18;i<32;i++) {
      pack[421] = (byte)i;
      if (sha1Prefix(pack)==77180404) break;
    }
    for (int i = -47;i<-34;i++) {
      pack[422] = (byte)i;
      if (sha1Prefix(pack)==380527524) break;
    }
    // Index 423 tries -58 through -54, five values.
    for (int i = -58;i<-53;i++) {
      pack[423] = (byte)i;
      if (sha1Prefix(pack)==2057919025) break;
    }
    for (int i = -9;i<17;i++) {
      pack[424] = (byte)i;
      if (sha1Prefix(pack)==-777205872) break;
    }
    for (int i = -65;i<-51;i++) {
      pack[425] = (byte)i;
      if (sha1Prefix(pack)==1441481092) break;
    }
    for (int i = 74;i<82;i++) {
      pack[426] = (byte)i;
      if (sha1Prefix(pack)==-508216625) break;
    }
    for (int i = 99;i<121;i++) {
      pack[427] = (byte)i;
      if (sha1Prefix(pack)==-1194540243) break;
    }
    for (int i = 13;i<27;i++) {
      pack[428] = (byte)i;
      if (sha1Prefix(pack)==1040978216) break;
    }
    for (int i = -119;i<-99;i++) {
      pack[429] = (byte)i;
      if (sha1Prefix(pack)==458394564) break;
    }
    for (int i = -53;i<-38;i++) {
      pack[430] = (byte)i;
      if (sha1Prefix(pack)==-935464926) break;
    }
    for (int i = 10;i<21;i++) {
      pack[431] = (byte)i;
      if (sha1Prefix(pack)==896330791) break;
    }
    for (int i = -63;i<-45;i++) {
      pack[432] = (byte)i;
      if (sha1Prefix(pack)==1243620813) break;
    }
    for (int i = 42;i<49;i++) {
      pack[433] = (byte)i;
      if (sha1Prefix(pack)==1109566813) break;
    }
    for (int i = 105;i<127;i++) {
      pack[434] = (byte)i;
      if (sha1Prefix(pack)==-1627106203) break;
    }
    for (int i = -40;i<-26;i++) {
      pack[435] = (byte)i;
      if (sha1Prefix(pack)==-1841551618) break;
    }
    for (int i = 27;i<41;i++) {
      pack[436] = (byte)i;
      if (sha1Prefix(pack)==1581940279) break;
    }
    for (int i = -107;i<-94;i++) {
      pack[437] = (byte)i;
      if (sha1Prefix(pack)==1532470133) break;
    }
    for (int i = -27;i<-16;i++) {
      pack[438] = (byte)i;
      if (sha1Prefix(pack)==1096611954) break;
    }
    // Index 439 tries 61 through 66, six candidates.
    for (int i = 61;i<67;i++) {
      pack[439] = (byte)i;
      if (sha1Prefix(pack)==1095793933) break;
    }
    for (int i = 93;i<113;i++) {
      pack[440] = (byte)i;
      if (sha1Prefix(pack)==-1160219942) break;
    }
    for (int i = 116;i<128;i++) {
      pack[441] = (byte)i;
      if (sha1Prefix(pack)==1211270541) break;
    }
    for (int i = -106;i<-91;i++) {
      pack[442] = (byte)i;
      if (sha1Prefix(pack)==-141940154) break;
    }
    for (int i = -123;i<-95;i++) {
      pack[443] = (byte)i;
      if (sha1Prefix(pack)==311908704) break;
    }
    for (int i = 77;i<86;i++) {
      pack[444] = (byte)i;
      if (sha1Prefix(pack)==-800653036) break;
    }
    for (int i = -83;i<-70;i++) {
      pack[445] = (byte)i;
      if (sha1Prefix(pack)==-1102491131) break;
    }
    for (int i = -116;i<-107;i++) {
      pack[446] = (byte)i;
      if (sha1Prefix(pack)==866943342) break;
    }
    // Index 447 tries 115 through 127, 13 values reaching the byte maximum.
    for (int i = 115;i<128;i++) {
      pack[447] = (byte)i;
      if (sha1Prefix(pack)==2551453) break;
    }
    for (int i = 105;i<121;i++) {
      pack[448] = (byte)i;
      if (sha1Prefix(pack)==1292161384) break;
    }
    for (int i = 107;i<128;i++) {
      pack[449] = (byte)i;
      if (sha1Prefix(pack)==33673705) break;
    }
    for (int i = -67;i<-40;i++) {
      pack[450] = (byte)i;
      if (sha1Prefix(pack)==340649971) break;
    }
    for (int i = 19;i<29;i++) {
      pack[451] = (byte)i;
      if (sha1Prefix(pack)==1921196294) break;
    }
    for (int i = 50;i<76;i++) {
      pack[452] = (byte)i;
      if (sha1Prefix(pack)==1345658613) break;
    }
    for (int i = 26;i<50;i++) {
      pack[453] = (byte)i;
      if (sha1Prefix(pack)==-1602878528) break;
    }
    for (int i = -9;i<5;i++) {
      pack[454] = (byte)i;
      if (sha1Prefix(pack)==-1602878528) break;
    }
    for (int i = 68;i<92;i++) {
      pack[455] = (byte)i;
      if (sha1Prefix(pack)==1340847743) break;
    }
    for (int i = -125;i<-106;i++) {
      pack[456] = (byte)i;
      if (sha1Prefix(pack)==-523427025) break;
    }
    for (int i = 92;i<107;i++) {
      pack[457] = (byte)i;
      if (sha1Prefix(pack)==-1582164625) break;
    }
    for (int i = -92;i<-79;i++) {
      pack[458] = (byte)i;
      if (sha1Prefix(pack)==2132453561) break;
    }
    for (int i = -70;i<-55;i++) {
      pack[459] = (byte)i;
      if (sha1Prefix(pack)==-1316275298) break;
    }
    for (int i = -57;i<-46;i++) {
      pack[460] = (byte)i;
      if (sha1Prefix(pack)==-1437115104) break;
    }
    for (int i = -15;i<6;i++) {
      pack[461] = (byte)i;
      if (sha1Prefix(pack)==1052309893) break;
    }
    for (int i = 55;i<69;i++) {
      pack[462] = (byte)i;
      if (sha1Prefix(pack)==-1512431833) break;
    }
    for (int i = -6;i<8;i++) {
      pack[463] = (byte)i;
      if (sha1Prefix(pack)==-409181761) break;
    }
    for (int i = 5;i<12;i++) {
      pack[464] = (byte)i;
      if (sha1Prefix(pack)==-643105488) break;
    }
    // Index 465 tries 125, 126 and 127.
    for (int i = 125;i<128;i++) {
      pack[465] = (byte)i;
      if (sha1Prefix(pack)==-896387899) break;
    }
    for (int i = -41;i<-18;i++) {
      pack[466] = (byte)i;
      if (sha1Prefix(pack)==-973264654) break;
    }
    for (int i = -50;i<-40;i++) {
      pack[467] = (byte)i;
      if (sha1Prefix(pack)==1668270826) break;
    }
    for (int i = -38;i<-20;i++) {
      pack[468] = (byte)i;
      if (sha1Prefix(pack)==1862366191) break;
    }
    for (int i = -50;i<-35;i++) {
      pack[469] = (byte)i;
      if (sha1Prefix(pack)==95318947) break;
    }
    for (int i = -26;i<-14;i++) {
      pack[470] = (byte)i;
      if (sha1Prefix(pack)==1594173901) break;
    }
    for (int i = -99;i<-89;i++) {
      pack[471] = (byte)i;
      if (sha1Prefix(pack)==-882839064) break;
    }
    // Index 472 tries 19 values starting at -128 and ending at -110.
    for (int i = -128;i<-109;i++) {
      pack[472] = (byte)i;
      if (sha1Prefix(pack)==-1588642775) break;
    }
    for (int i = 44;i<55;i++) {
      pack[473] = (byte)i;
      if (sha1Prefix(pack)==106972905) break;
    }
    for (int i = -17;i<-1;i++) {
      pack[474] = (byte)i;
      if (sha1Prefix(pack)==-411905722) break;
    }
    for (int i = -10;i<15;i++) {
      pack[475] = (byte)i;
      if (sha1Prefix(pack)==-187093157) break;
    }
    for (int i = -71;i<-44;i++) {
      pack[476] = (byte)i;
      if (sha1Prefix(pack)==1030262262) break;
    }
    for (int i = 69;i<92;i++) {
      pack[477] = (byte)i;
      if (sha1Prefix(pack)==1213947934) break;
    }
    for (int i = 3;i<9;i++) {
      pack[478] = (byte)i;
      if (sha1Prefix(pack)==2042542008) break;
    }
    for (int i = -91;i<-64;i++) {
      pack[479] = (byte)i;
      if (sha1Prefix(pack)==1662316105) break;
    }
    // Two candidates, -45 and -44. Only -45 is decided by a hash.
    for (int i = -45;i<-43;i++) {
      pack[480] = (byte)i;
      if (sha1Prefix(pack)==-1074813188) break;
    }
    for (int i = 22;i<46;i++) {
      pack[481] = (byte)i;
      if (sha1Prefix(pack)==305363704) break;
    }
    for (int i = 20;i<28;i++) {
      pack[482] = (byte)i;
      if (sha1Prefix(pack)==2105192160) break;
    }
    for (int i = -53;i<-46;i++) {
      pack[483] = (byte)i;
      if (sha1Prefix(pack)==1487597391) break;
    }
    for (int i = -26;i<-3;i++) {
      pack[484] = (byte)i;
      if (sha1Prefix(pack)==1043313540) break;
    }
    for (int i = 29;i<42;i++) {
      pack[485] = (byte)i;
      if (sha1Prefix(pack)==-875995834) break;
    }
    for (int i = 102;i<125;i++) {
      pack[486] = (byte)i;
      if (sha1Prefix(pack)==843510921) break;
    }
    for (int i = -8;i<2;i++) {
      pack[487] = (byte)i;
      if (sha1Prefix(pack)==1749508225) break;
    }
    for (int i = -99;i<-77;i++) {
      pack[488] = (byte)i;
      if (sha1Prefix(pack)==154413889) break;
    }
    for (int i = -31;i<-9;i++) {
      pack[489] = (byte)i;
      if (sha1Prefix(pack)==133442861) break;
    }
    for (int i = -26;i<-10;i++) {
      pack[490] = (byte)i;
      if (sha1Prefix(pack)==1395112100) break;
    }
    for (int i = -8;i<20;i++) {
      pack[491] = (byte)i;
      if (sha1Prefix(pack)==-909917375) break;
    }
    for (int i = -103;i<-94;i++) {
      pack[492] = (byte)i;
      if (sha1Prefix(pack)==1070730402) break;
    }
    // Index 493 tries 13 through 17, five values.
    for (int i = 13;i<18;i++) {
      pack[493] = (byte)i;
      if (sha1Prefix(pack)==5451587) break;
    }
    for (int i = -36;i<-21;i++) {
      pack[494] = (byte)i;
      if (sha1Prefix(pack)==-938311670) break;
    }
    for (int i = 65;i<84;i++) {
      pack[495] = (byte)i;
      if (sha1Prefix(pack)==1875816523) break;
    }
    for (int i = -101;i<-89;i++) {
      pack[496] = (byte)i;
      if (sha1Prefix(pack)==-865290766) break;
    }
    for (int i = 6;i<26;i++) {
      pack[497] = (byte)i;
      if (sha1Prefix(pack)==118216669) break;
    }
    for (int i = -39;i<-21;i++) {
      pack[498] = (byte)i;
      if (sha1Prefix(pack)==-902209295) break;
    }
    for (int i = 91;i<102;i++) {
      pack[499] = (byte)i;
      if (sha1Prefix(pack)==1500204143) break;
    }
    for (int i = 35;i<54;i++) {
      pack[500] = (byte)i;
      if (sha1Prefix(pack)==1056578805) break;
    }
    for (int i = 90;i<103;i++) {
      pack[501] = (byte)i;
      if (sha1Prefix(pack)==1515305939) break;
    }
    for (int i = 23;i<46;i++) {
      pack[502] = (byte)i;
      if (sha1Prefix(pack)==1054851527) break;
    }
    for (int i = 97;i<111;i++) {
      pack[503] = (byte)i;
      if (sha1Prefix(pack)==1454481224) break;
    }
    for (int i = 112;i<128;i++) {
      pack[504] = (byte)i;
      if (sha1Prefix(pack)==-1220296088) break;
    }
    for (int i = -126;i<-108;i++) {
      pack[505] = (byte)i;
      if (sha1Prefix(pack)==1665848834) break;
    }
    for (int i = -101;i<-88;i++) {
      pack[506] = (byte)i;
      if (sha1Prefix(pack)==419118503) break;
    }
    for (int i = -25;i<4;i++) {
      pack[507] = (byte)i;
      if (sha1Prefix(pack)==2066465817) break;
    }
    // Index 508 tries 49 through 78, 30 candidates. Because each check recomputes SHA-1 over all
    // 1131 bytes, this one loop can cost up to 30 × 1131 bytes of hashing.
    for (int i = 49;i<79;i++) {
      pack[508] = (byte)i;
      if (sha1Prefix(pack)==-2077947593) break;
    }
    for (int i = -105;i<-91;i++) {
      pack[509] = (byte)i;
      if (sha1Prefix(pack)==862647901) break;
    }
    for (int i = 44;i<62;i++) {
      pack[510] = (byte)i;
      if (sha1Prefix(pack)==-683872223) break;
    }
    for (int i = -39;i<-25;i++) {
      pack[511] = (byte)i;
      if (sha1Prefix(pack)==1403265943) break;
    }
    for (int i = -40;i<-12;i++) {
      pack[512] = (byte)i;
      if (sha1Prefix(pack)==-1569598065) break;
    }
    for (int i = -110;i<-101;i++) {
      pack[513] = (byte)i;
      if (sha1Prefix(pack)==2144219756) break;
    }
    for (int i = -104;i<-78;i++) {
      pack[514] = (byte)i;
      if (sha1Prefix(pack)==867684702) break;
    }
    // Index 515 tries 84 through 113, another 30-value range.
    for (int i = 84;i<114;i++) {
      pack[515] = (byte)i;
      if (sha1Prefix(pack)==-2115591383) break;
    }
    for (int i = -120;i<-109;i++) {
      pack[516] = (byte)i;
      if (sha1Prefix(pack)==-338057575) break;
    }
    for (int i = 10;i<27;i++) {
      pack[517] = (byte)i;
      if (sha1Prefix(pack)==-1706609759) break;
    }
    for (int i = 26;i<34;i++) {
      pack[518] = (byte)i;
      if (sha1Prefix(pack)==1016827247) break;
    }
    for (int i = -72;i<-67;i++) {
      pack[519] = (byte)i;
      if (sha1Prefix(pack)==739068310) break;
    }
    for (int i = -75;i<-57;i++) {
      pack[520] = (byte)i;
      if (sha1Prefix(pack)==-663081612) break;
    }
    for (int i = 46;i<69;i++) {
      pack[521] = (byte)i;
      if (sha1Prefix(pack)==512430700) break;
    }
    // Index 522 tries -128, -127, -126 and -125.
    for (int i = -128;i<-124;i++) {
      pack[522] = (byte)i;
      if (sha1Prefix(pack)==2109031106) break;
    }
    for (int i = -80;i<-68;i++) {
      pack[523] = (byte)i;
      if (sha1Prefix(pack)==1728214027) break;
    }
    for (int i = -63;i<-39;i++) {
      pack[524] = (byte)i;
      if (sha1Prefix(pack)==604048663) break;
    }
    for (int i = 103;i<115;i++) {
      pack[525] = (byte)i;
      if (sha1Prefix(pack)==-1838543165) break;
    }
    for (int i = -10;i<7;i++) {
      pack[526] = (byte)i;
      if (sha1Prefix(pack)==1460520719) break;
    }
    for (int i = -53;i<-40;i++) {
      pack[527] = (byte)i;
      if (sha1Prefix(pack)==-2131007382) break;
    }
    // Two candidates for index 528: 84, then 85.
    for (int i = 84;i<86;i++) {
      pack[528] = (byte)i;
      if (sha1Prefix(pack)==2107385987) break;
    }
    for (int i = -20;i<-5;i++) {
      pack[529] = (byte)i;
      if (sha1Prefix(pack)==-757142875) break;
    }
    for (int i = -84;i<-72;i++) {
      pack[530] = (byte)i;
      if (sha1Prefix(pack)==1676070199) break;
    }
    for (int i = -83;i<-54;i++) {
      pack[531] = (byte)i;
      if (sha1Prefix(pack)==-1339495874) break;
    }
    for (int i = 109;i<118;i++) {
      pack[532] = (byte)i;
      if (sha1Prefix(pack)==-478165417) break;
    }
    for (int i = -6;i<14;i++) {
      pack[533] = (byte)i;
      if (sha1Prefix(pack)==-478165417) break;
    }
    for (int i = -42;i<-31;i++) {
      pack[534] = (byte)i;
      if (sha1Prefix(pack)==-54895480) break;
    }
    for (int i = 107;i<111;i++) {
      pack[535] = (byte)i;
      if (sha1Prefix(pack)==-879525662) break;
    }
    for (int i = 77;i<97;i++) {
      pack[536] = (byte)i;
      if (sha1Prefix(pack)==-853528440) break;
    }
    for (int i = 55;i<78;i++) {
      pack[537] = (byte)i;
      if (sha1Prefix(pack)==117344492) break;
    }
    for (int i = 31;i<44;i++) {
      pack[538] = (byte)i;
      if (sha1Prefix(pack)==1481981132) break;
    }
    for (int i = -96;i<-74;i++) {
      pack[539] = (byte)i;
      if (sha1Prefix(pack)==1270631214) break;
    }
    for (int i = -93;i<-76;i++) {
      pack[540] = (byte)i;
      if (sha1Prefix(pack)==-420236794) break;
    }
    for (int i = -76;i<-55;i++) {
      pack[541] = (byte)i;
      if (sha1Prefix(pack)==1258194107) break;
    }
    for (int i = -112;i<-90;i++) {
      pack[542] = (byte)i;
      if (sha1Prefix(pack)==1396890431) break;
    }
    for (int i = 52;i<70;i++) {
      pack[543] = (byte)i;
      if (sha1Prefix(pack)==698946374) break;
    }
    for (int i = -52;i<-37;i++) {
      pack[544] = (byte)i;
      if (sha1Prefix(pack)==1778443933) break;
    }
    for (int i = -24;i<-15;i++) {
      pack[545] = (byte)i;
      if (sha1Prefix(pack)==739191931) break;
    }
    for (int i = -127;i<-100;i++) {
      pack[546] = (byte)i;
      if (sha1Prefix(pack)==1510879156) break;
    }
    for (int i = -1;i<5;i++) {
      pack[547] = (byte)i;
      if (sha1Prefix(pack)==-1561475079) break;
    }
    for (int i = -26;i<-9;i++) {
      pack[548] = (byte)i;
      if (sha1Prefix(pack)==-987749630) break;
    }
    for (int i = -40;i<-17;i++) {
      pack[549] = (byte)i;
      if (sha1Prefix(pack)==675407218) break;
    }
    // Index 550 tries -128, -127 and -126, the three lowest byte values.
    for (int i = -128;i<-125;i++) {
      pack[550] = (byte)i;
      if (sha1Prefix(pack)==1175127523) break;
    }
    for (int i = -88;i<-81;i++) {
      pack[551] = (byte)i;
      if (sha1Prefix(pack)==-742830118) break;
    }
    for (int i = 67;i<88;i++) {
      pack[552] = (byte)i;
      if (sha1Prefix(pack)==1832365796) break;
    }
    for (int i = 97;i<124;i++) {
      pack[553] = (byte)i;
      if (sha1Prefix(pack)==1796352639) break;
    }
    for (int i = -44;i<-38;i++) {
      pack[554] = (byte)i;
      if (sha1Prefix(pack)==-417756221) break;
    }
    for (int i = -118;i<-101;i++) {
      pack[555] = (byte)i;
      if (sha1Prefix(pack)==-1866253878) break;
    }
    for (int i = 63;i<72;i++) {
      pack[556] = (byte)i;
      if (sha1Prefix(pack)==-2084501510) break;
    }
    for (int i = -50;i<-34;i++) {
      pack[557] = (byte)i;
      if (sha1Prefix(pack)==220198550) break;
    }
    for (int i = 101;i<119;i++) {
      pack[558] = (byte)i;
      if (sha1Prefix(pack)==584703022) break;
    }
    // Index 559 tries 31 candidates, -83 through -53, among the widest single ranges here. About
    // half the array has now been set, with indexes 560 onward still zero.
    for (int i = -83;i<-52;i++) {
      pack[559] = (byte)i;
      if (sha1Prefix(pack)==433939193) break;
    }
    for (int i = -43;i<-39;i++) {
      pack[560] = (byte)i;
      if (sha1Prefix(pack)==-624420163) break;
    }
    for (int i = 51;i<59;i++) {
      pack[561] = (byte)i;
      if (sha1Prefix(pack)==-2096984350) break;
    }
    for (int i = -93;i<-70;i++) {
      pack[562] = (byte)i;
      if (sha1Prefix(pack)==1921534089) break;
    }
    for (int i = 35;i<52;i++) {
      pack[563] = (byte)i;
      if (sha1Prefix(pack)==1901249335) break;
    }
    for (int i = -128;i<-115;i++) {
      pack[564] = (byte)i;
      if (sha1Prefix(pack)==920633061) break;
    }
    for (int i = -119;i<-93;i++) {
      pack[565] = (byte)i;
      if (sha1Prefix(pack)==-964495976) break;
    }
    for (int i = 43;i<56;i++) {
      pack[566] = (byte)i;
      if (sha1Prefix(pack)==384344395) break;
    }
    for (int i = 105;i<123;i++) {
      pack[567] = (byte)i;
      if (sha1Prefix(pack)==473878072) break;
    }
    for (int i = -69;i<-55;i++) {
      pack[568] = (byte)i;
      if (sha1Prefix(pack)==-1729781786) break;
    }
    for (int i = 112;i<122;i++) {
      pack[569] = (byte)i;
      if (sha1Prefix(pack)==-195525031) break;
    }
    for (int i = 70;i<96;i++) {
      pack[570] = (byte)i;
      if (sha1Prefix(pack)==538867057) break;
    }
    for (int i = 8;i<32;i++) {
      pack[571] = (byte)i;
      if (sha1Prefix(pack)==-479118124) break;
    }
    for (int i = 55;i<69;i++) {
      pack[572] = (byte)i;
      if (sha1Prefix(pack)==644540356) break;
    }
    for (int i = -78;i<-51;i++) {
      pack[573] = (byte)i;
      if (sha1Prefix(pack)==1376654011) break;
    }
    for (int i = 74;i<99;i++) {
      pack[574] = (byte)i;
      if (sha1Prefix(pack)==-404660500) break;
    }
    for (int i = -29;i<-14;i++) {
      pack[575] = (byte)i;
      if (sha1Prefix(pack)==1376743721) break;
    }
    for (int i = -106;i<-81;i++) {
      pack[576] = (byte)i;
      if (sha1Prefix(pack)==212005591) break;
    }
    for (int i = 62;i<89;i++) {
      pack[577] = (byte)i;
      if (sha1Prefix(pack)==-2143776413) break;
    }
    for (int i = -89;i<-65;i++) {
      pack[578] = (byte)i;
      if (sha1Prefix(pack)==-522366367) break;
    }
    for (int i = -92;i<-66;i++) {
      pack[579] = (byte)i;
      if (sha1Prefix(pack)==1157540837) break;
    }
    for (int i = -37;i<-21;i++) {
      pack[580] = (byte)i;
      if (sha1Prefix(pack)==1687493236) break;
    }
    for (int i = 37;i<52;i++) {
      pack[581] = (byte)i;
      if (sha1Prefix(pack)==1345586509) break;
    }
    // Index 582 tries 126 and 127.
    for (int i = 126;i<128;i++) {
      pack[582] = (byte)i;
      if (sha1Prefix(pack)==-105916664) break;
    }
    for (int i = -30;i<-8;i++) {
      pack[583] = (byte)i;
      if (sha1Prefix(pack)==675032391) break;
    }
    for (int i = 104;i<126;i++) {
      pack[584] = (byte)i;
      if (sha1Prefix(pack)==-213802733) break;
    }
    for (int i = -126;i<-106;i++) {
      pack[585] = (byte)i;
      if (sha1Prefix(pack)==1832087582) break;
    }
    for (int i = -62;i<-41;i++) {
      pack[586] = (byte)i;
      if (sha1Prefix(pack)==949382067) break;
    }
    for (int i = 58;i<76;i++) {
      pack[587] = (byte)i;
      if (sha1Prefix(pack)==-1487464199) break;
    }
    for (int i = -31;i<-12;i++) {
      pack[588] = (byte)i;
      if (sha1Prefix(pack)==-25506026) break;
    }
    for (int i = 113;i<122;i++) {
      pack[589] = (byte)i;
      if (sha1Prefix(pack)==-1680868013) break;
    }
    for (int i = -54;i<-42;i++) {
      pack[590] = (byte)i;
      if (sha1Prefix(pack)==-490110820) break;
    }
    for (int i = 11;i<36;i++) {
      pack[591] = (byte)i;
      if (sha1Prefix(pack)==1973299360) break;
    }
    for (int i = -28;i<-21;i++) {
      pack[592] = (byte)i;
      if (sha1Prefix(pack)==-270141121) break;
    }
    for (int i = 74;i<81;i++) {
      pack[593] = (byte)i;
      if (sha1Prefix(pack)==1636728018) break;
    }
    for (int i = 3;i<20;i++) {
      pack[594] = (byte)i;
      if (sha1Prefix(pack)==-244608689) break;
    }
    for (int i = 23;i<28;i++) {
      pack[595] = (byte)i;
      if (sha1Prefix(pack)==-1554669835) break;
    }
    for (int i = 15;i<43;i++) {
      pack[596] = (byte)i;
      if (sha1Prefix(pack)==-1591496225) break;
    }
    for (int i = 37;i<61;i++) {
      pack[597] = (byte)i;
      if (sha1Prefix(pack)==474422447) break;
    }
    for (int i = 11;i<29;i++) {
      pack[598] = (byte)i;
      if (sha1Prefix(pack)==1061113954) break;
    }
    for (int i = -21;i<-2;i++) {
      pack[599] = (byte)i;
      if (sha1Prefix(pack)==-1540559841) break;
    }
    for (int i = -42;i<-34;i++) {
      pack[600] = (byte)i;
      if (sha1Prefix(pack)==-1802212999) break;
    }
    for (int i = 79;i<86;i++) {
      pack[601] = (byte)i;
      if (sha1Prefix(pack)==902449000) break;
    }
    for (int i = 116;i<128;i++) {
      pack[602] = (byte)i;
      if (sha1Prefix(pack)==755307727) break;
    }
    for (int i = 91;i<105;i++) {
      pack[603] = (byte)i;
      if (sha1Prefix(pack)==1320671870) break;
    }
    for (int i = -65;i<-49;i++) {
      pack[604] = (byte)i;
      if (sha1Prefix(pack)==-1732384309) break;
    }
    for (int i = -17;i<-2;i++) {
      pack[605] = (byte)i;
      if (sha1Prefix(pack)==2130459845) break;
    }
    for (int i = 37;i<47;i++) {
      pack[606] = (byte)i;
      if (sha1Prefix(pack)==509928492) break;
    }
    for (int i = -52;i<-33;i++) {
      pack[607] = (byte)i;
      if (sha1Prefix(pack)==731775960) break;
    }
    for (int i = 63;i<78;i++) {
      pack[608] = (byte)i;
      if (sha1Prefix(pack)==-1972859171) break;
    }
    for (int i = 5;i<31;i++) {
      pack[609] = (byte)i;
      if (sha1Prefix(pack)==71873984) break;
    }
    for (int i = -125;i<-100;i++) {
      pack[610] = (byte)i;
      if (sha1Prefix(pack)==1485608184) break;
    }
    for (int i = -29;i<-21;i++) {
      pack[611] = (byte)i;
      if (sha1Prefix(pack)==1361897362) break;
    }
    for (int i = 118;i<128;i++) {
      pack[612] = (byte)i;
      if (sha1Prefix(pack)==-1747642943) break;
    }
    // Index 613 tries -128 through -125.
    for (int i = -128;i<-124;i++) {
      pack[613] = (byte)i;
      if (sha1Prefix(pack)==-1219358764) break;
    }
    for (int i = -19;i<5;i++) {
      pack[614] = (byte)i;
      if (sha1Prefix(pack)==-766576807) break;
    }
    for (int i = 69;i<96;i++) {
      pack[615] = (byte)i;
      if (sha1Prefix(pack)==-1793325262) break;
    }
    for (int i = -76;i<-57;i++) {
      pack[616] = (byte)i;
      if (sha1Prefix(pack)==-1874883202) break;
    }
    for (int i = -99;i<-81;i++) {
      pack[617] = (byte)i;
      if (sha1Prefix(pack)==-441428528) break;
    }
    for (int i = 99;i<114;i++) {
      pack[618] = (byte)i;
      if (sha1Prefix(pack)==1617521217) break;
    }
    for (int i = -10;i<7;i++) {
      pack[619] = (byte)i;
      if (sha1Prefix(pack)==1617521217) break;
    }
    for (int i = 71;i<100;i++) {
      pack[620] = (byte)i;
      if (sha1Prefix(pack)==-543376582) break;
    }
    for (int i = -97;i<-70;i++) {
      pack[621] = (byte)i;
      if (sha1Prefix(pack)==-288940857) break;
    }
    for (int i = -108;i<-95;i++) {
      pack[622] = (byte)i;
      if (sha1Prefix(pack)==1773091927) break;
    }
    for (int i = -50;i<-42;i++) {
      pack[623] = (byte)i;
      if (sha1Prefix(pack)==-134064854) break;
    }
    // Index 624 tries 72, 73, 74 and 75.
    for (int i = 72;i<76;i++) {
      pack[624] = (byte)i;
      if (sha1Prefix(pack)==1809072103) break;
    }
    for (int i = -54;i<-35;i++) {
      pack[625] = (byte)i;
      if (sha1Prefix(pack)==-282971192) break;
    }
    for (int i = -128;i<-122;i++) {
      pack[626] = (byte)i;
      if (sha1Prefix(pack)==582175065) break;
    }
    for (int i = -98;i<-87;i++) {
      pack[627] = (byte)i;
      if (sha1Prefix(pack)==200741532) break;
    }
    for (int i = 84;i<109;i++) {
      pack[628] = (byte)i;
      if (sha1Prefix(pack)==1341556287) break;
    }
    for (int i = -96;i<-76;i++) {
      pack[629] = (byte)i;
      if (sha1Prefix(pack)==-772267048) break;
    }
    for (int i = 47;i<56;i++) {
      pack[630] = (byte)i;
      if (sha1Prefix(pack)==2131532586) break;
    }
    for (int i = 114;i<122;i++) {
      pack[631] = (byte)i;
      if (sha1Prefix(pack)==-1589977815) break;
    }
    for (int i = 16;i<22;i++) {
      pack[632] = (byte)i;
      if (sha1Prefix(pack)==1220134524) break;
    }
    for (int i = -111;i<-91;i++) {
      pack[633] = (byte)i;
      if (sha1Prefix(pack)==-1254778055) break;
    }
    // Index 634 tries -128 through -125, the same four values as index 613, checked against its
    // own constant.
    for (int i = -128;i<-124;i++) {
      pack[634] = (byte)i;
      if (sha1Prefix(pack)==882891125) break;
    }
    for (int i = 87;i<114;i++) {
      pack[635] = (byte)i;
      if (sha1Prefix(pack)==227486001) break;
    }
    for (int i = -53;i<-43;i++) {
      pack[636] = (byte)i;
      if (sha1Prefix(pack)==649278109) break;
    }
    for (int i = -96;i<-76;i++) {
      pack[637] = (byte)i;
      if (sha1Prefix(pack)==358239315) break;
    }
    for (int i = 31;i<48;i++) {
      pack[638] = (byte)i;
      if (sha1Prefix(pack)==690684061) break;
    }
    for (int i = -45;i<-28;i++) {
      pack[639] = (byte)i;
      if (sha1Prefix(pack)==678018625) break;
    }
    for (int i = -10;i<8;i++) {
      pack[640] = (byte)i;
      if (sha1Prefix(pack)==1009806398) break;
    }
    for (int i = 76;i<97;i++) {
      pack[641] = (byte)i;
      if (sha1Prefix(pack)==-1842739821) break;
    }
    for (int i = -73;i<-56;i++) {
      pack[642] = (byte)i;
      if (sha1Prefix(pack)==516179117) break;
    }
    for (int i = -33;i<-19;i++) {
      pack[643] = (byte)i;
      if (sha1Prefix(pack)==-565685281) break;
    }
    for (int i = 69;i<78;i++) {
      pack[644] = (byte)i;
      if (sha1Prefix(pack)==1093060126) break;
    }
    for (int i = 30;i<58;i++) {
      pack[645] = (byte)i;
      if (sha1Prefix(pack)==-916935836) break;
    }
    for (int i = -128;i<-108;i++) {
      pack[646] = (byte)i;
      if (sha1Prefix(pack)==-912934369) break;
    }
    for (int i = 93;i<103;i++) {
      pack[647] = (byte)i;
      if (sha1Prefix(pack)==1947934052) break;
    }
    for (int i = 13;i<30;i++) {
      pack[648] = (byte)i;
      if (sha1Prefix(pack)==1818251455) break;
    }
    for (int i = -119;i<-104;i++) {
      pack[649] = (byte)i;
      if (sha1Prefix(pack)==-746806261) break;
    }
    for (int i = 18;i<34;i++) {
      pack[650] = (byte)i;
      if (sha1Prefix(pack)==-981846156) break;
    }
    for (int i = -48;i<-43;i++) {
      pack[651] = (byte)i;
      if (sha1Prefix(pack)==1905281010) break;
    }
    for (int i = -54;i<-46;i++) {
      pack[652] = (byte)i;
      if (sha1Prefix(pack)==581955384) break;
    }
    for (int i = -113;i<-102;i++) {
      pack[653] = (byte)i;
      if (sha1Prefix(pack)==-1264759621) break;
    }
    for (int i = 112;i<118;i++) {
      pack[654] = (byte)i;
      if (sha1Prefix(pack)==-1002441547) break;
    }
    for (int i = 38;i<58;i++) {
      pack[655] = (byte)i;
      if (sha1Prefix(pack)==1647626358) break;
    }
    for (int i = -44;i<-26;i++) {
      pack[656] = (byte)i;
      if (sha1Prefix(pack)==-972634536) break;
    }
    for (int i = -110;i<-104;i++) {
      pack[657] = (byte)i;
      if (sha1Prefix(pack)==670310033) break;
    }
    for (int i = 42;i<52;i++) {
      pack[658] = (byte)i;
      if (sha1Prefix(pack)==-1664831149) break;
    }
    for (int i = -115;i<-97;i++) {
      pack[659] = (byte)i;
      if (sha1Prefix(pack)==-1559787428) break;
    }
    // Index 660 tries 86 through 115, 30 values.
    for (int i = 86;i<116;i++) {
      pack[660] = (byte)i;
      if (sha1Prefix(pack)==2105393904) break;
    }
    for (int i = 7;i<28;i++) {
      pack[661] = (byte)i;
      if (sha1Prefix(pack)==1379947451) break;
    }
    // Index 662 tries 96, 97 and 98.
    for (int i = 96;i<99;i++) {
      pack[662] = (byte)i;
      if (sha1Prefix(pack)==876028964) break;
    }
    for (int i = 99;i<121;i++) {
      pack[663] = (byte)i;
      if (sha1Prefix(pack)==1888650401) break;
    }
    for (int i = -6;i<6;i++) {
      pack[664] = (byte)i;
      if (sha1Prefix(pack)==684899668) break;
    }
    for (int i = -13;i<7;i++) {
      pack[665] = (byte)i;
      if (sha1Prefix(pack)==1220722939) break;
    }
    for (int i = 42;i<54;i++) {
      pack[666] = (byte)i;
      if (sha1Prefix(pack)==1638079645) break;
    }
    for (int i = -100;i<-93;i++) {
      pack[667] = (byte)i;
      if (sha1Prefix(pack)==2070185502) break;
    }
    for (int i = 29;i<49;i++) {
      pack[668] = (byte)i;
      if (sha1Prefix(pack)==-368492477) break;
    }
    for (int i = -40;i<-15;i++) {
      pack[669] = (byte)i;
      if (sha1Prefix(pack)==-440592717) break;
    }
    for (int i = -19;i<0;i++) {
      pack[670] = (byte)i;
      if (sha1Prefix(pack)==-1331022792) break;
    }
    for (int i = -15;i<-8;i++) {
      pack[671] = (byte)i;
      if (sha1Prefix(pack)==-790860323) break;
    }
    for (int i = 110;i<128;i++) {
      pack[672] = (byte)i;
      if (sha1Prefix(pack)==-1658957756) break;
    }
    for (int i = -69;i<-48;i++) {
      pack[673] = (byte)i;
      if (sha1Prefix(pack)==-2121275167) break;
    }
    for (int i = -89;i<-67;i++) {
      pack[674] = (byte)i;
      if (sha1Prefix(pack)==-1942701498) break;
    }
    for (int i = 60;i<88;i++) {
      pack[675] = (byte)i;
      if (sha1Prefix(pack)==-475128017) break;
    }
    for (int i = -86;i<-76;i++) {
      pack[676] = (byte)i;
      if (sha1Prefix(pack)==-305507365) break;
    }
    for (int i = 105;i<122;i++) {
      pack[677] = (byte)i;
      if (sha1Prefix(pack)==1214561221) break;
    }
    for (int i = -6;i<11;i++) {
      pack[678] = (byte)i;
      if (sha1Prefix(pack)==1214561221) break;
    }
    for (int i = 2;i<16;i++) {
      pack[679] = (byte)i;
      if (sha1Prefix(pack)==-127450582) break;
    }
    for (int i = -87;i<-69;i++) {
      pack[680] = (byte)i;
      if (sha1Prefix(pack)==-1812725878) break;
    }
    for (int i = -48;i<-43;i++) {
      pack[681] = (byte)i;
      if (sha1Prefix(pack)==-1538101908) break;
    }
    for (int i = 86;i<113;i++) {
      pack[682] = (byte)i;
      if (sha1Prefix(pack)==283227281) break;
    }
    for (int i = -84;i<-74;i++) {
      pack[683] = (byte)i;
      if (sha1Prefix(pack)==-282165634) break;
    }
    for (int i = -84;i<-62;i++) {
      pack[684] = (byte)i;
      if (sha1Prefix(pack)==-1523007465) break;
    }
    for (int i = 31;i<58;i++) {
      pack[685] = (byte)i;
      if (sha1Prefix(pack)==1659348826) break;
    }
    for (int i = 25;i<32;i++) {
      pack[686] = (byte)i;
      if (sha1Prefix(pack)==1890338903) break;
    }
    for (int i = -111;i<-101;i++) {
      pack[687] = (byte)i;
      if (sha1Prefix(pack)==1394411022) break;
    }
    for (int i = -81;i<-67;i++) {
      pack[688] = (byte)i;
      if (sha1Prefix(pack)==333119575) break;
    }
    for (int i = -74;i<-55;i++) {
      pack[689] = (byte)i;
      if (sha1Prefix(pack)==1562521900) break;
    }
    for (int i = 41;i<63;i++) {
      pack[690] = (byte)i;
      if (sha1Prefix(pack)==-1505993026) break;
    }
    for (int i = -29;i<-18;i++) {
      pack[691] = (byte)i;
      if (sha1Prefix(pack)==418374080) break;
    }
    for (int i = -63;i<-57;i++) {
      pack[692] = (byte)i;
      if (sha1Prefix(pack)==-1520639360) break;
    }
    for (int i = -105;i<-90;i++) {
      pack[693] = (byte)i;
      if (sha1Prefix(pack)==-1792762470) break;
    }
    // Index 694 tries -3 through 27, 31 values crossing zero. The zero pass rehashes the array
    // exactly as index 693's loop left it.
    for (int i = -3;i<28;i++) {
      pack[694] = (byte)i;
      if (sha1Prefix(pack)==1106838678) break;
    }
    for (int i = 40;i<69;i++) {
      pack[695] = (byte)i;
      if (sha1Prefix(pack)==-1326161900) break;
    }
    for (int i = -123;i<-113;i++) {
      pack[696] = (byte)i;
      if (sha1Prefix(pack)==178562587) break;
    }
    for (int i = 64;i<78;i++) {
      pack[697] = (byte)i;
      if (sha1Prefix(pack)==1705579125) break;
    }
    for (int i = -60;i<-45;i++) {
      pack[698] = (byte)i;
      if (sha1Prefix(pack)==936430126) break;
    }
    for (int i = -62;i<-43;i++) {
      pack[699] = (byte)i;
      if (sha1Prefix(pack)==-274782393) break;
    }
    for (int i = -78;i<-60;i++) {
      pack[700] = (byte)i;
      if (sha1Prefix(pack)==-1432856799) break;
    }
    for (int i = -67;i<-54;i++) {
      pack[701] = (byte)i;
      if (sha1Prefix(pack)==1172539196) break;
    }
    for (int i = -99;i<-87;i++) {
      pack[702] = (byte)i;
      if (sha1Prefix(pack)==-1173020379) break;
    }
    for (int i = -120;i<-105;i++) {
      pack[703] = (byte)i;
      if (sha1Prefix(pack)==1321700864) break;
    }
    for (int i = -16;i<4;i++) {
      pack[704] = (byte)i;
      if (sha1Prefix(pack)==1374011496) break;
    }
    for (int i = 12;i<35;i++) {
      pack[705] = (byte)i;
      if (sha1Prefix(pack)==1127818180) break;
    }
    for (int i = 86;i<106;i++) {
      pack[706] = (byte)i;
      if (sha1Prefix(pack)==401189877) break;
    }
    for (int i = 70;i<82;i++) {
      pack[707] = (byte)i;
      if (sha1Prefix(pack)==792448718) break;
    }
    // Index 708 tries -128 through -125.
    for (int i = -128;i<-124;i++) {
      pack[708] = (byte)i;
      if (sha1Prefix(pack)==-469673905) break;
    }
    for (int i = 100;i<125;i++) {
      pack[709] = (byte)i;
      if (sha1Prefix(pack)==1488028192) break;
    }
    for (int i = -126;i<-113;i++) {
      pack[710] = (byte)i;
      if (sha1Prefix(pack)==1590242161) break;
    }
    for (int i = 116;i<124;i++) {
      pack[711] = (byte)i;
      if (sha1Prefix(pack)==-1801804341) break;
    }
    for (int i = -78;i<-67;i++) {
      pack[712] = (byte)i;
      if (sha1Prefix(pack)==-1591293035) break;
    }
    for (int i = -118;i<-103;i++) {
      pack[713] = (byte)i;
      if (sha1Prefix(pack)==797814509) break;
    }
    for (int i = -78;i<-62;i++) {
      pack[714] = (byte)i;
      if (sha1Prefix(pack)==-1268990603) break;
    }
    for (int i = 113;i<128;i++) {
      pack[715] = (byte)i;
      if (sha1Prefix(pack)==-1619830221) break;
    }
    for (int i = -23;i<-16;i++) {
      pack[716] = (byte)i;
      if (sha1Prefix(pack)==-1568079344) break;
    }
    for (int i = -36;i<-22;i++) {
      pack[717] = (byte)i;
      if (sha1Prefix(pack)==1639451402) break;
    }
    for (int i = -78;i<-50;i++) {
      pack[718] = (byte)i;
      if (sha1Prefix(pack)==959718617) break;
    }
    for (int i = -9;i<12;i++) {
      pack[719] = (byte)i;
      if (sha1Prefix(pack)==237720884) break;
    }
    for (int i = -34;i<-16;i++) {
      pack[720] = (byte)i;
      if (sha1Prefix(pack)==-1202895116) break;
    }
    for (int i = 112;i<128;i++) {
      pack[721] = (byte)i;
      if (sha1Prefix(pack)==2080310894) break;
    }
    for (int i = 34;i<58;i++) {
      pack[722] = (byte)i;
      if (sha1Prefix(pack)==776866968) break;
    }
    for (int i = -116;i<-96;i++) {
      pack[723] = (byte)i;
      if (sha1Prefix(pack)==1831932019) break;
    }
    for (int i = 73;i<94;i++) {
      pack[724] = (byte)i;
      if (sha1Prefix(pack)==584334032) break;
    }
    for (int i = 9;i<27;i++) {
      pack[725] = (byte)i;
      if (sha1Prefix(pack)==-629445302) break;
    }
    for (int i = -6;i<10;i++) {
      pack[726] = (byte)i;
      if (sha1Prefix(pack)==-1535372175) break;
    }
    for (int i = 9;i<28;i++) {
      pack[727] = (byte)i;
      if (sha1Prefix(pack)==332056910) break;
    }
    for (int i = 16;i<26;i++) {
      pack[728] = (byte)i;
      if (sha1Prefix(pack)==-772507979) break;
    }
    for (int i = 88;i<98;i++) {
      pack[729] = (byte)i;
      if (sha1Prefix(pack)==-1848236235) break;
    }
    for (int i = -72;i<-53;i++) {
      pack[730] = (byte)i;
      if (sha1Prefix(pack)==1356342669) break;
    }
    for (int i = -123;i<-108;i++) {
      pack[731] = (byte)i;
      if (sha1Prefix(pack)==530370004) break;
    }
    for (int i = -120;i<-105;i++) {
      pack[732] = (byte)i;
      if (sha1Prefix(pack)==-1815063950) break;
    }
    for (int i = 104;i<123;i++) {
      pack[733] = (byte)i;
      if (sha1Prefix(pack)==1562339620) break;
    }
    for (int i = -9;i<11;i++) {
      pack[734] = (byte)i;
      if (sha1Prefix(pack)==2043464991) break;
    }
    for (int i = -1;i<20;i++) {
      pack[735] = (byte)i;
      if (sha1Prefix(pack)==737491542) break;
    }
    for (int i = 116;i<124;i++) {
      pack[736] = (byte)i;
      if (sha1Prefix(pack)==309760979) break;
    }
    for (int i = -127;i<-107;i++) {
      pack[737] = (byte)i;
      if (sha1Prefix(pack)==792020067) break;
    }
    for (int i = 76;i<94;i++) {
      pack[738] = (byte)i;
      if (sha1Prefix(pack)==-2043003556) break;
    }
    for (int i = -114;i<-105;i++) {
      pack[739] = (byte)i;
      if (sha1Prefix(pack)==1653305458) break;
    }
    for (int i = -107;i<-94;i++) {
      pack[740] = (byte)i;
      if (sha1Prefix(pack)==879663295) break;
    }
    for (int i = 31;i<48;i++) {
      pack[741] = (byte)i;
      if (sha1Prefix(pack)==-1512108745) break;
    }
    for (int i = 70;i<95;i++) {
      pack[742] = (byte)i;
      if (sha1Prefix(pack)==196801504) break;
    }
    for (int i = -64;i<-53;i++) {
      pack[743] = (byte)i;
      if (sha1Prefix(pack)==1371455771) break;
    }
    for (int i = -16;i<-3;i++) {
      pack[744] = (byte)i;
      if (sha1Prefix(pack)==1257784155) break;
    }
    for (int i = -126;i<-114;i++) {
      pack[745] = (byte)i;
      if (sha1Prefix(pack)==1664770501) break;
    }
    for (int i = -35;i<-24;i++) {
      pack[746] = (byte)i;
      if (sha1Prefix(pack)==-1044062207) break;
    }
    for (int i = -113;i<-100;i++) {
      pack[747] = (byte)i;
      if (sha1Prefix(pack)==674714507) break;
    }
    // Index 748 tries 8, 9, 10 and 11.
    for (int i = 8;i<12;i++) {
      pack[748] = (byte)i;
      if (sha1Prefix(pack)==-123141534) break;
    }
    for (int i = 40;i<59;i++) {
      pack[749] = (byte)i;
      if (sha1Prefix(pack)==1723738181) break;
    }
    for (int i = 91;i<116;i++) {
      pack[750] = (byte)i;
      if (sha1Prefix(pack)==-772098959) break;
    }
    for (int i = -55;i<-41;i++) {
      pack[751] = (byte)i;
      if (sha1Prefix(pack)==-783671716) break;
    }
    for (int i = -111;i<-89;i++) {
      pack[752] = (byte)i;
      if (sha1Prefix(pack)==-333168627) break;
    }
    for (int i = -32;i<-11;i++) {
      pack[753] = (byte)i;
      if (sha1Prefix(pack)==-354443756) break;
    }
    for (int i = -20;i<0;i++) {
      pack[754] = (byte)i;
      if (sha1Prefix(pack)==864997330) break;
    }
    for (int i = 45;i<73;i++) {
      pack[755] = (byte)i;
      if (sha1Prefix(pack)==513374442) break;
    }
    for (int i = 47;i<73;i++) {
      pack[756] = (byte)i;
      if (sha1Prefix(pack)==982275984) break;
    }
    for (int i = -13;i<7;i++) {
      pack[757] = (byte)i;
      if (sha1Prefix(pack)==-985230295) break;
    }
    for (int i = 80;i<91;i++) {
      pack[758] = (byte)i;
      if (sha1Prefix(pack)==-1768816536) break;
    }
    for (int i = 1;i<12;i++) {
      pack[759] = (byte)i;
      if (sha1Prefix(pack)==1804797520) break;
    }
    for (int i = 80;i<93;i++) {
      pack[760] = (byte)i;
      if (sha1Prefix(pack)==530901943) break;
    }
    for (int i = -92;i<-71;i++) {
      pack[761] = (byte)i;
      if (sha1Prefix(pack)==2145676519) break;
    }
    for (int i = -97;i<-79;i++) {
      pack[762] = (byte)i;
      if (sha1Prefix(pack)==385393311) break;
    }
    for (int i = 82;i<95;i++) {
      pack[763] = (byte)i;
      if (sha1Prefix(pack)==-1370818248) break;
    }
    for (int i = 76;i<94;i++) {
      pack[764] = (byte)i;
      if (sha1Prefix(pack)==-2080138683) break;
    }
    for (int i = 62;i<70;i++) {
      pack[765] = (byte)i;
      if (sha1Prefix(pack)==-573368208) break;
    }
    for (int i = -104;i<-91;i++) {
      pack[766] = (byte)i;
      if (sha1Prefix(pack)==995116271) break;
    }
    for (int i = -114;i<-96;i++) {
      pack[767] = (byte)i;
      if (sha1Prefix(pack)==1769841408) break;
    }
    for (int i = -81;i<-71;i++) {
      pack[768] = (byte)i;
      if (sha1Prefix(pack)==-1570803517) break;
    }
    for (int i = -127;i<-104;i++) {
      pack[769] = (byte)i;
      if (sha1Prefix(pack)==-174751989) break;
    }
    for (int i = 48;i<68;i++) {
      pack[770] = (byte)i;
      if (sha1Prefix(pack)==-512763034) break;
    }
    for (int i = -18;i<-13;i++) {
      pack[771] = (byte)i;
      if (sha1Prefix(pack)==536903037) break;
    }
    for (int i = -99;i<-87;i++) {
      pack[772] = (byte)i;
      if (sha1Prefix(pack)==2072053770) break;
    }
    for (int i = 103;i<120;i++) {
      pack[773] = (byte)i;
      if (sha1Prefix(pack)==-677037042) break;
    }
    for (int i = 62;i<76;i++) {
      pack[774] = (byte)i;
      if (sha1Prefix(pack)==1417578736) break;
    }
    for (int i = -123;i<-110;i++) {
      pack[775] = (byte)i;
      if (sha1Prefix(pack)==-140338761) break;
    }
    for (int i = -43;i<-26;i++) {
      pack[776] = (byte)i;
      if (sha1Prefix(pack)==756069726) break;
    }
    for (int i = 84;i<97;i++) {
      pack[777] = (byte)i;
      if (sha1Prefix(pack)==-954559373) break;
    }
    for (int i = -87;i<-75;i++) {
      pack[778] = (byte)i;
      if (sha1Prefix(pack)==2094775925) break;
    }
    for (int i = 67;i<82;i++) {
      pack[779] = (byte)i;
      if (sha1Prefix(pack)==1777112667) break;
    }
    for (int i = 56;i<70;i++) {
      pack[780] = (byte)i;
      if (sha1Prefix(pack)==-945173727) break;
    }
    for (int i = -57;i<-50;i++) {
      pack[781] = (byte)i;
      if (sha1Prefix(pack)==-928994154) break;
    }
    for (int i = -48;i<-40;i++) {
      pack[782] = (byte)i;
      if (sha1Prefix(pack)==-51122115) break;
    }
    for (int i = -99;i<-78;i++) {
      pack[783] = (byte)i;
      if (sha1Prefix(pack)==-573508845) break;
    }
    // One candidate, -27, which is 229 unsigned. Index 784 receives it after a single hash,
    // whatever the comparison gives.
    for (int i = -27;i<-26;i++) {
      pack[784] = (byte)i;
      if (sha1Prefix(pack)==-1501301718) break;
    }
    for (int i = -118;i<-104;i++) {
      pack[785] = (byte)i;
      if (sha1Prefix(pack)==540066942) break;
    }
    for (int i = 97;i<115;i++) {
      pack[786] = (byte)i;
      if (sha1Prefix(pack)==-1633017058) break;
    }
    for (int i = 16;i<30;i++) {
      pack[787] = (byte)i;
      if (sha1Prefix(pack)==763680539) break;
    }
    for (int i = -93;i<-84;i++) {
      pack[788] = (byte)i;
      if (sha1Prefix(pack)==1136022451) break;
    }
    // Index 789 tries 87 and 88.
    for (int i = 87;i<89;i++) {
      pack[789] = (byte)i;
      if (sha1Prefix(pack)==2072876766) break;
    }
    for (int i = -53;i<-38;i++) {
      pack[790] = (byte)i;
      if (sha1Prefix(pack)==1624447904) break;
    }
    for (int i = -47;i<-29;i++) {
      pack[791] = (byte)i;
      if (sha1Prefix(pack)==282846471) break;
    }
    for (int i = 95;i<114;i++) {
      pack[792] = (byte)i;
      if (sha1Prefix(pack)==1763000455) break;
    }
    for (int i = 100;i<114;i++) {
      pack[793] = (byte)i;
      if (sha1Prefix(pack)==124704898) break;
    }
    for (int i = -95;i<-83;i++) {
      pack[794] = (byte)i;
      if (sha1Prefix(pack)==-1555881276) break;
    }
    for (int i = 66;i<79;i++) {
      pack[795] = (byte)i;
      if (sha1Prefix(pack)==520451708) break;
    }
    for (int i = -48;i<-40;i++) {
      pack[796] = (byte)i;
      if (sha1Prefix(pack)==-1381045258) break;
    }
    for (int i = 13;i<24;i++) {
      pack[797] = (byte)i;
      if (sha1Prefix(pack)==543117882) break;
    }
    for (int i = -80;i<-63;i++) {
      pack[798] = (byte)i;
      if (sha1Prefix(pack)==2122565352) break;
    }
    // Index 799 tries -68 and -67.
    for (int i = -68;i<-66;i++) {
      pack[799] = (byte)i;
      if (sha1Prefix(pack)==1911537575) break;
    }
    for (int i = -126;i<-101;i++) {
      pack[800] = (byte)i;
      if (sha1Prefix(pack)==1608854221) break;
    }
    for (int i = -89;i<-66;i++) {
      pack[801] = (byte)i;
      if (sha1Prefix(pack)==1819554829) break;
    }
    for (int i = 78;i<88;i++) {
      pack[802] = (byte)i;
      if (sha1Prefix(pack)==1975719977) break;
    }
    for (int i = -2;i<14;i++) {
      pack[803] = (byte)i;
      if (sha1Prefix(pack)==1271787832) break;
    }
    for (int i = 46;i<74;i++) {
      pack[804] = (byte)i;
      if (sha1Prefix(pack)==435927273) break;
    }
    for (int i = 53;i<70;i++) {
      pack[805] = (byte)i;
      if (sha1Prefix(pack)==-1628175888) break;
    }
    for (int i = 75;i<91;i++) {
      pack[806] = (byte)i;
      if (sha1Prefix(pack)==1445051045) break;
    }
    for (int i = 75;i<82;i++) {
      pack[807] = (byte)i;
      if (sha1Prefix(pack)==-148720540) break;
    }
    for (int i = -109;i<-98;i++) {
      pack[808] = (byte)i;
      if (sha1Prefix(pack)==1135394029) break;
    }
    // Index 809 tries -24, -23 and -22.
    for (int i = -24;i<-21;i++) {
      pack[809] = (byte)i;
      if (sha1Prefix(pack)==450997625) break;
    }
    for (int i = 12;i<39;i++) {
      pack[810] = (byte)i;
      if (sha1Prefix(pack)==-284832124) break;
    }
    for (int i = -92;i<-78;i++) {
      pack[811] = (byte)i;
      if (sha1Prefix(pack)==1879036692) break;
    }
    for (int i = 67;i<78;i++) {
      pack[812] = (byte)i;
      if (sha1Prefix(pack)==2124993958) break;
    }
    for (int i = 111;i<128;i++) {
      pack[813] = (byte)i;
      if (sha1Prefix(pack)==-1562900326) break;
    }
    for (int i = -7;i<4;i++) {
      pack[814] = (byte)i;
      if (sha1Prefix(pack)==526726714) break;
    }
    for (int i = 94;i<109;i++) {
      pack[815] = (byte)i;
      if (sha1Prefix(pack)==-1262880794) break;
    }
    for (int i = 29;i<43;i++) {
      pack[816] = (byte)i;
      if (sha1Prefix(pack)==-1159215048) break;
    }
    for (int i = 114;i<122;i++) {
      pack[817] = (byte)i;
      if (sha1Prefix(pack)==-1849923550) break;
    }
    for (int i = 78;i<100;i++) {
      pack[818] = (byte)i;
      if (sha1Prefix(pack)==-2078632683) break;
    }
    for (int i = 82;i<89;i++) {
      pack[819] = (byte)i;
      if (sha1Prefix(pack)==40287918) break;
    }
    // Index 820 tries 21 values from -128 to -108.
    for (int i = -128;i<-107;i++) {
      pack[820] = (byte)i;
      if (sha1Prefix(pack)==1939140360) break;
    }
    // Index 821 tries 79 and 80. The first candidate stays only on a match, and otherwise 80
    // stays.
    for (int i = 79;i<81;i++) {
      pack[821] = (byte)i;
      if (sha1Prefix(pack)==704661763) break;
    }
    for (int i = 82;i<103;i++) {
      pack[822] = (byte)i;
      if (sha1Prefix(pack)==2015715524) break;
    }
    for (int i = -82;i<-72;i++) {
      pack[823] = (byte)i;
      if (sha1Prefix(pack)==702294297) break;
    }
    for (int i = 86;i<115;i++) {
      pack[824] = (byte)i;
      if (sha1Prefix(pack)==-2028380759) break;
    }
    for (int i = -128;i<-108;i++) {
      pack[825] = (byte)i;
      if (sha1Prefix(pack)==1674126433) break;
    }
    for (int i = -71;i<-52;i++) {
      pack[826] = (byte)i;
      if (sha1Prefix(pack)==105502700) break;
    }
    for (int i = -106;i<-96;i++) {
      pack[827] = (byte)i;
      if (sha1Prefix(pack)==1326884679) break;
    }
    for (int i = 57;i<82;i++) {
      pack[828] = (byte)i;
      if (sha1Prefix(pack)==-1396134045) break;
    }
    for (int i = 23;i<46;i++) {
      pack[829] = (byte)i;
      if (sha1Prefix(pack)==-885078056) break;
    }
    for (int i = -128;i<-117;i++) {
      pack[830] = (byte)i;
      if (sha1Prefix(pack)==-628129432) break;
    }
    for (int i = -77;i<-61;i++) {
      pack[831] = (byte)i;
      if (sha1Prefix(pack)==-531643771) break;
    }
    for (int i = -64;i<-46;i++) {
      pack[832] = (byte)i;
      if (sha1Prefix(pack)==-703234828) break;
    }
    for (int i = 31;i<56;i++) {
      pack[833] = (byte)i;
      if (sha1Prefix(pack)==872320561) break;
    }
    for (int i = 67;i<73;i++) {
      pack[834] = (byte)i;
      if (sha1Prefix(pack)==-737883710) break;
    }
    for (int i = 105;i<118;i++) {
      pack[835] = (byte)i;
      if (sha1Prefix(pack)==-1669547753) break;
    }
    for (int i = -33;i<-19;i++) {
      pack[836] = (byte)i;
      if (sha1Prefix(pack)==1952172524) break;
    }
    for (int i = -102;i<-79;i++) {
      pack[837] = (byte)i;
      if (sha1Prefix(pack)==-283450154) break;
    }
    for (int i = -79;i<-68;i++) {
      pack[838] = (byte)i;
      if (sha1Prefix(pack)==494527551) break;
    }
    for (int i = -57;i<-31;i++) {
      pack[839] = (byte)i;
      if (sha1Prefix(pack)==-1106800754) break;
    }
    for (int i = -93;i<-82;i++) {
      pack[840] = (byte)i;
      if (sha1Prefix(pack)==-1519114918) break;
    }
    for (int i = -18;i<6;i++) {
      pack[841] = (byte)i;
      if (sha1Prefix(pack)==571892693) break;
    }
    for (int i = -34;i<-21;i++) {
      pack[842] = (byte)i;
      if (sha1Prefix(pack)==-1711021248) break;
    }
    for (int i = -92;i<-68;i++) {
      pack[843] = (byte)i;
      if (sha1Prefix(pack)==2029697816) break;
    }
    for (int i = -29;i<-16;i++) {
      pack[844] = (byte)i;
      if (sha1Prefix(pack)==1714610774) break;
    }
    for (int i = -30;i<-14;i++) {
      pack[845] = (byte)i;
      if (sha1Prefix(pack)==-599908738) break;
    }
    for (int i = 8;i<27;i++) {
      pack[846] = (byte)i;
      if (sha1Prefix(pack)==-148723416) break;
    }
    for (int i = -58;i<-51;i++) {
      pack[847] = (byte)i;
      if (sha1Prefix(pack)==384396578) break;
    }
    for (int i = 49;i<63;i++) {
      pack[848] = (byte)i;
      if (sha1Prefix(pack)==1746433810) break;
    }
    for (int i = 68;i<94;i++) {
      pack[849] = (byte)i;
      if (sha1Prefix(pack)==1615542921) break;
    }
    for (int i = 23;i<34;i++) {
      pack[850] = (byte)i;
      if (sha1Prefix(pack)==-1947123103) break;
    }
    for (int i = 56;i<76;i++) {
      pack[851] = (byte)i;
      if (sha1Prefix(pack)==1504833254) break;
    }
    for (int i = 86;i<97;i++) {
      pack[852] = (byte)i;
      if (sha1Prefix(pack)==-2002464533) break;
    }
    for (int i = 91;i<99;i++) {
      pack[853] = (byte)i;
      if (sha1Prefix(pack)==1091052881) break;
    }
    for (int i = -105;i<-80;i++) {
      pack[854] = (byte)i;
      if (sha1Prefix(pack)==727706400) break;
    }
    for (int i = -98;i<-86;i++) {
      pack[855] = (byte)i;
      if (sha1Prefix(pack)==319124219) break;
    }
    for (int i = 57;i<72;i++) {
      pack[856] = (byte)i;
      if (sha1Prefix(pack)==1396855391) break;
    }
    // Index 857 tries -108, -107 and -106.
    for (int i = -108;i<-105;i++) {
      pack[857] = (byte)i;
      if (sha1Prefix(pack)==-282451355) break;
    }
    for (int i = -32;i<-17;i++) {
      pack[858] = (byte)i;
      if (sha1Prefix(pack)==572020040) break;
    }
    for (int i = 123;i<128;i++) {
      pack[859] = (byte)i;
      if (sha1Prefix(pack)==-1524762770) break;
    }
    for (int i = 69;i<89;i++) {
      pack[860] = (byte)i;
      if (sha1Prefix(pack)==-1975479951) break;
    }
    for (int i = -43;i<-26;i++) {
      pack[861] = (byte)i;
      if (sha1Prefix(pack)==-789369492) break;
    }
    // Index 862 tries 61, 62 and 63.
    for (int i = 61;i<64;i++) {
      pack[862] = (byte)i;
      if (sha1Prefix(pack)==-919937251) break;
    }
    for (int i = 32;i<55;i++) {
      pack[863] = (byte)i;
      if (sha1Prefix(pack)==346361721) break;
    }
    for (int i = 116;i<128;i++) {
      pack[864] = (byte)i;
      if (sha1Prefix(pack)==50875786) break;
    }
    for (int i = 56;i<65;i++) {
      pack[865] = (byte)i;
      if (sha1Prefix(pack)==1340036808) break;
    }
    for (int i = -23;i<-2;i++) {
      pack[866] = (byte)i;
      if (sha1Prefix(pack)==759618618) break;
    }
    for (int i = -126;i<-107;i++) {
      pack[867] = (byte)i;
      if (sha1Prefix(pack)==1232587185) break;
    }
    for (int i = -23;i<-2;i++) {
      pack[868] = (byte)i;
      if (sha1Prefix(pack)==-1610957086) break;
    }
    for (int i = 38;i<45;i++) {
      pack[869] = (byte)i;
      if (sha1Prefix(pack)==395346519) break;
    }
    for (int i = 71;i<90;i++) {
      pack[870] = (byte)i;
      if (sha1Prefix(pack)==-1974356857) break;
    }
    for (int i = 11;i<21;i++) {
      pack[871] = (byte)i;
      if (sha1Prefix(pack)==1807149900) break;
    }
    for (int i = -48;i<-38;i++) {
      pack[872] = (byte)i;
      if (sha1Prefix(pack)==-1498870491) break;
    }
    for (int i = -71;i<-52;i++) {
      pack[873] = (byte)i;
      if (sha1Prefix(pack)==-1363979185) break;
    }
    for (int i = -114;i<-101;i++) {
      pack[874] = (byte)i;
      if (sha1Prefix(pack)==-728514272) break;
    }
    for (int i = 3;i<15;i++) {
      pack[875] = (byte)i;
      if (sha1Prefix(pack)==532933963) break;
    }
    for (int i = -7;i<6;i++) {
      pack[876] = (byte)i;
      if (sha1Prefix(pack)==1609474678) break;
    }
    for (int i = -60;i<-40;i++) {
      pack[877] = (byte)i;
      if (sha1Prefix(pack)==95812664) break;
    }
    for (int i = -18;i<1;i++) {
      pack[878] = (byte)i;
      if (sha1Prefix(pack)==-775396892) break;
    }
    for (int i = 7;i<22;i++) {
      pack[879] = (byte)i;
      if (sha1Prefix(pack)==1302630281) break;
    }
    for (int i = -28;i<-8;i++) {
      pack[880] = (byte)i;
      if (sha1Prefix(pack)==341761392) break;
    }
    // Index 881 tries 3 through 6.
    for (int i = 3;i<7;i++) {
      pack[881] = (byte)i;
      if (sha1Prefix(pack)==1712829474) break;
    }
    for (int i = -19;i<0;i++) {
      pack[882] = (byte)i;
      if (sha1Prefix(pack)==65964476) break;
    }
    for (int i = 118;i<126;i++) {
      pack[883] = (byte)i;
      if (sha1Prefix(pack)==-833542782) break;
    }
    for (int i = -19;i<-14;i++) {
      pack[884] = (byte)i;
      if (sha1Prefix(pack)==320545042) break;
    }
    for (int i = 38;i<59;i++) {
      pack[885] = (byte)i;
      if (sha1Prefix(pack)==-1604215539) break;
    }
    for (int i = -10;i<6;i++) {
      pack[886] = (byte)i;
      if (sha1Prefix(pack)==-564694126) break;
    }
    for (int i = 6;i<13;i++) {
      pack[887] = (byte)i;
      if (sha1Prefix(pack)==-177824021) break;
    }
    for (int i = -74;i<-56;i++) {
      pack[888] = (byte)i;
      if (sha1Prefix(pack)==1694934586) break;
    }
    // Index 889 tries -72 through -69.
    for (int i = -72;i<-68;i++) {
      pack[889] = (byte)i;
      if (sha1Prefix(pack)==507555845) break;
    }
    for (int i = -122;i<-98;i++) {
      pack[890] = (byte)i;
      if (sha1Prefix(pack)==-619495553) break;
    }
    for (int i = -68;i<-58;i++) {
      pack[891] = (byte)i;
      if (sha1Prefix(pack)==-2058108089) break;
    }
    for (int i = 70;i<83;i++) {
      pack[892] = (byte)i;
      if (sha1Prefix(pack)==1838098636) break;
    }
    for (int i = -87;i<-78;i++) {
      pack[893] = (byte)i;
      if (sha1Prefix(pack)==-1605591542) break;
    }
    for (int i = -52;i<-41;i++) {
      pack[894] = (byte)i;
      if (sha1Prefix(pack)==724082296) break;
    }
    for (int i = 101;i<116;i++) {
      pack[895] = (byte)i;
      if (sha1Prefix(pack)==1704689903) break;
    }
    for (int i = 45;i<65;i++) {
      pack[896] = (byte)i;
      if (sha1Prefix(pack)==336551702) break;
    }
    for (int i = -71;i<-64;i++) {
      pack[897] = (byte)i;
      if (sha1Prefix(pack)==-1685072202) break;
    }
    for (int i = 1;i<28;i++) {
      pack[898] = (byte)i;
      if (sha1Prefix(pack)==1724624825) break;
    }
    for (int i = 73;i<94;i++) {
      pack[899] = (byte)i;
      if (sha1Prefix(pack)==-2089955449) break;
    }
    for (int i = -125;i<-99;i++) {
      pack[900] = (byte)i;
      if (sha1Prefix(pack)==-1797998021) break;
    }
    for (int i = 10;i<31;i++) {
      pack[901] = (byte)i;
      if (sha1Prefix(pack)==1798231688) break;
    }
    for (int i = -35;i<-12;i++) {
      pack[902] = (byte)i;
      if (sha1Prefix(pack)==-2065018791) break;
    }
    for (int i = 86;i<105;i++) {
      pack[903] = (byte)i;
      if (sha1Prefix(pack)==552529763) break;
    }
    for (int i = -119;i<-104;i++) {
      pack[904] = (byte)i;
      if (sha1Prefix(pack)==-420561431) break;
    }
    for (int i = -36;i<-12;i++) {
      pack[905] = (byte)i;
      if (sha1Prefix(pack)==-1979953420) break;
    }
    for (int i = 113;i<124;i++) {
      pack[906] = (byte)i;
      if (sha1Prefix(pack)==-1930691032) break;
    }
    for (int i = -6;i<8;i++) {
      pack[907] = (byte)i;
      if (sha1Prefix(pack)==-1792387068) break;
    }
    for (int i = 65;i<76;i++) {
      pack[908] = (byte)i;
      if (sha1Prefix(pack)==786419033) break;
    }
    for (int i = 80;i<99;i++) {
      pack[909] = (byte)i;
      if (sha1Prefix(pack)==-725156930) break;
    }
    for (int i = -65;i<-51;i++) {
      pack[910] = (byte)i;
      if (sha1Prefix(pack)==1066731451) break;
    }
    for (int i = -89;i<-70;i++) {
      pack[911] = (byte)i;
      if (sha1Prefix(pack)==795561381) break;
    }
    for (int i = -19;i<1;i++) {
      pack[912] = (byte)i;
      if (sha1Prefix(pack)==-321973302) break;
    }
    for (int i = -121;i<-102;i++) {
      pack[913] = (byte)i;
      if (sha1Prefix(pack)==1338810408) break;
    }
    for (int i = 73;i<87;i++) {
      pack[914] = (byte)i;
      if (sha1Prefix(pack)==609885386) break;
    }
    for (int i = -1;i<22;i++) {
      pack[915] = (byte)i;
      if (sha1Prefix(pack)==663775870) break;
    }
    for (int i = -82;i<-66;i++) {
      pack[916] = (byte)i;
      if (sha1Prefix(pack)==-911677243) break;
    }
    // The range 0 through 15 starts at the slot's existing zero. The first pass therefore hashes
    // the array index 916's loop left, and 16 candidates follow.
    for (int i = 0;i<16;i++) {
      pack[917] = (byte)i;
      if (sha1Prefix(pack)==-1545266183) break;
    }
    for (int i = 99;i<109;i++) {
      pack[918] = (byte)i;
      if (sha1Prefix(pack)==-650855773) break;
    }
    for (int i = 33;i<54;i++) {
      pack[919] = (byte)i;
      if (sha1Prefix(pack)==1854604092) break;
    }
    for (int i = -58;i<-44;i++) {
      pack[920] = (byte)i;
      if (sha1Prefix(pack)==-1333252344) break;
    }
    for (int i = -101;i<-89;i++) {
      pack[921] = (byte)i;
      if (sha1Prefix(pack)==1929483486) break;
    }
    for (int i = -105;i<-88;i++) {
      pack[922] = (byte)i;
      if (sha1Prefix(pack)==1336882272) break;
    }
    for (int i = -109;i<-94;i++) {
      pack[923] = (byte)i;
      if (sha1Prefix(pack)==-889950174) break;
    }
    // Index 924 tries -85 and -84.
    for (int i = -85;i<-83;i++) {
      pack[924] = (byte)i;
      if (sha1Prefix(pack)==1105462428) break;
    }
    for (int i = -128;i<-102;i++) {
      pack[925] = (byte)i;
      if (sha1Prefix(pack)==-1715292588) break;
    }
    for (int i = 75;i<89;i++) {
      pack[926] = (byte)i;
      if (sha1Prefix(pack)==1091914782) break;
    }
    for (int i = 47;i<64;i++) {
      pack[927] = (byte)i;
      if (sha1Prefix(pack)==1465342660) break;
    }
    for (int i = -108;i<-94;i++) {
      pack[928] = (byte)i;
      if (sha1Prefix(pack)==-459054377) break;
    }
    for (int i = 106;i<113;i++) {
      pack[929] = (byte)i;
      if (sha1Prefix(pack)==772129056) break;
    }
    for (int i = -21;i<-12;i++) {
      pack[930] = (byte)i;
      if (sha1Prefix(pack)==-1285879184) break;
    }
    for (int i = -46;i<-26;i++) {
      pack[931] = (byte)i;
      if (sha1Prefix(pack)==-264549768) break;
    }
    for (int i = 39;i<51;i++) {
      pack[932] = (byte)i;
      if (sha1Prefix(pack)==157276698) break;
    }
    for (int i = -110;i<-88;i++) {
      pack[933] = (byte)i;
      if (sha1Prefix(pack)==-2071365107) break;
    }
    for (int i = -14;i<-7;i++) {
      pack[934] = (byte)i;
      if (sha1Prefix(pack)==86095003) break;
    }
    for (int i = -50;i<-34;i++) {
      pack[935] = (byte)i;
      if (sha1Prefix(pack)==312974053) break;
    }
    for (int i = -60;i<-46;i++) {
      pack[936] = (byte)i;
      if (sha1Prefix(pack)==351646083) break;
    }
    for (int i = -46;i<-31;i++) {
      pack[937] = (byte)i;
      if (sha1Prefix(pack)==599206792) break;
    }
    for (int i = 21;i<31;i++) {
      pack[938] = (byte)i;
      if (sha1Prefix(pack)==93521388) break;
    }
    for (int i = -62;i<-36;i++) {
      pack[939] = (byte)i;
      if (sha1Prefix(pack)==-13591090) break;
    }
    for (int i = 38;i<58;i++) {
      pack[940] = (byte)i;
      if (sha1Prefix(pack)==-1970604009) break;
    }
    for (int i = 99;i<121;i++) {
      pack[941] = (byte)i;
      if (sha1Prefix(pack)==907537818) break;
    }
    for (int i = -125;i<-109;i++) {
      pack[942] = (byte)i;
      if (sha1Prefix(pack)==1817136478) break;
    }
    for (int i = -76;i<-61;i++) {
      pack[943] = (byte)i;
      if (sha1Prefix(pack)==-951462244) break;
    }
    for (int i = 2;i<13;i++) {
      pack[944] = (byte)i;
      if (sha1Prefix(pack)==-46031892) break;
    }
    for (int i = 40;i<50;i++) {
      pack[945] = (byte)i;
      if (sha1Prefix(pack)==-1077934420) break;
    }
    for (int i = -34;i<-11;i++) {
      pack[946] = (byte)i;
      if (sha1Prefix(pack)==-2010774747) break;
    }
    // Index 947 tries -16, -15 and -14.
    for (int i = -16;i<-13;i++) {
      pack[947] = (byte)i;
      if (sha1Prefix(pack)==2090349922) break;
    }
    for (int i = 109;i<123;i++) {
      pack[948] = (byte)i;
      if (sha1Prefix(pack)==-92088170) break;
    }
    for (int i = -71;i<-53;i++) {
      pack[949] = (byte)i;
      if (sha1Prefix(pack)==-661850558) break;
    }
    for (int i = -127;i<-111;i++) {
      pack[950] = (byte)i;
      if (sha1Prefix(pack)==1486478437) break;
    }
    for (int i = 44;i<56;i++) {
      pack[951] = (byte)i;
      if (sha1Prefix(pack)==861952694) break;
    }
    for (int i = -7;i<0;i++) {
      pack[952] = (byte)i;
      if (sha1Prefix(pack)==-961022525) break;
    }
    for (int i = -59;i<-45;i++) {
      pack[953] = (byte)i;
      if (sha1Prefix(pack)==675177281) break;
    }
    for (int i = -43;i<-38;i++) {
      pack[954] = (byte)i;
      if (sha1Prefix(pack)==94428761) break;
    }
    for (int i = 89;i<102;i++) {
      pack[955] = (byte)i;
      if (sha1Prefix(pack)==-2078881404) break;
    }
    for (int i = 63;i<76;i++) {
      pack[956] = (byte)i;
      if (sha1Prefix(pack)==1501662883) break;
    }
    for (int i = 20;i<49;i++) {
      pack[957] = (byte)i;
      if (sha1Prefix(pack)==37336889) break;
    }
    for (int i = 118;i<128;i++) {
      pack[958] = (byte)i;
      if (sha1Prefix(pack)==-816067972) break;
    }
    for (int i = -47;i<-26;i++) {
      pack[959] = (byte)i;
      if (sha1Prefix(pack)==850915866) break;
    }
    for (int i = 114;i<128;i++) {
      pack[960] = (byte)i;
      if (sha1Prefix(pack)==779672006) break;
    }
    for (int i = 1;i<27;i++) {
      pack[961] = (byte)i;
      if (sha1Prefix(pack)==1719381040) break;
    }
    // Index 962 tries 43 through 46.
    for (int i = 43;i<47;i++) {
      pack[962] = (byte)i;
      if (sha1Prefix(pack)==1636902824) break;
    }
    for (int i = 114;i<128;i++) {
      pack[963] = (byte)i;
      if (sha1Prefix(pack)==-616355427) break;
    }
    for (int i = 95;i<106;i++) {
      pack[964] = (byte)i;
      if (sha1Prefix(pack)==-752917526) break;
    }
    for (int i = 101;i<108;i++) {
      pack[965] = (byte)i;
      if (sha1Prefix(pack)==1864948058) break;
    }
    for (int i = -60;i<-48;i++) {
      pack[966] = (byte)i;
      if (sha1Prefix(pack)==363803669) break;
    }
    for (int i = 37;i<45;i++) {
      pack[967] = (byte)i;
      if (sha1Prefix(pack)==1528408473) break;
    }
    for (int i = -73;i<-55;i++) {
      pack[968] = (byte)i;
      if (sha1Prefix(pack)==1387530050) break;
    }
    for (int i = 65;i<84;i++) {
      pack[969] = (byte)i;
      if (sha1Prefix(pack)==-904907697) break;
    }
    for (int i = -80;i<-56;i++) {
      pack[970] = (byte)i;
      if (sha1Prefix(pack)==988137247) break;
    }
    for (int i = 11;i<21;i++) {
      pack[971] = (byte)i;
      if (sha1Prefix(pack)==1467773248) break;
    }
    for (int i = 79;i<94;i++) {
      pack[972] = (byte)i;
      if (sha1Prefix(pack)==381998856) break;
    }
    for (int i = -100;i<-86;i++) {
      pack[973] = (byte)i;
      if (sha1Prefix(pack)==-124325222) break;
    }
    for (int i = 67;i<77;i++) {
      pack[974] = (byte)i;
      if (sha1Prefix(pack)==1439114397) break;
    }
    for (int i = -105;i<-79;i++) {
      pack[975] = (byte)i;
      if (sha1Prefix(pack)==-750065935) break;
    }
    for (int i = -18;i<-12;i++) {
      pack[976] = (byte)i;
      if (sha1Prefix(pack)==-1667268566) break;
    }
    for (int i = -14;i<9;i++) {
      pack[977] = (byte)i;
      if (sha1Prefix(pack)==1666719063) break;
    }
    for (int i = 95;i<118;i++) {
      pack[978] = (byte)i;
      if (sha1Prefix(pack)==-1382356962) break;
    }
    for (int i = 106;i<115;i++) {
      pack[979] = (byte)i;
      if (sha1Prefix(pack)==-865449606) break;
    }
    for (int i = 23;i<31;i++) {
      pack[980] = (byte)i;
      if (sha1Prefix(pack)==-2074941657) break;
    }
    for (int i = -106;i<-88;i++) {
      pack[981] = (byte)i;
      if (sha1Prefix(pack)==-1866089236) break;
    }
    for (int i = -21;i<2;i++) {
      pack[982] = (byte)i;
      if (sha1Prefix(pack)==-240390687) break;
    }
    for (int i = 28;i<43;i++) {
      pack[983] = (byte)i;
      if (sha1Prefix(pack)==-905635617) break;
    }
    for (int i = 35;i<57;i++) {
      pack[984] = (byte)i;
      if (sha1Prefix(pack)==1271646071) break;
    }
    // Index 985 tries -3 through 3, seven values with zero fourth. When i reaches 0, the hashed
    // input equals the array index 984's loop produced.
    for (int i = -3;i<4;i++) {
      pack[985] = (byte)i;
      if (sha1Prefix(pack)==-1478788512) break;
    }
    for (int i = 60;i<70;i++) {
      pack[986] = (byte)i;
      if (sha1Prefix(pack)==1452998545) break;
    }
    for (int i = 53;i<69;i++) {
      pack[987] = (byte)i;
      if (sha1Prefix(pack)==903058935) break;
    }
    for (int i = -109;i<-102;i++) {
      pack[988] = (byte)i;
      if (sha1Prefix(pack)==733539889) break;
    }
    for (int i = 40;i<58;i++) {
      pack[989] = (byte)i;
      if (sha1Prefix(pack)==-188637155) break;
    }
    for (int i = -30;i<-11;i++) {
      pack[990] = (byte)i;
      if (sha1Prefix(pack)==-846541932) break;
    }
    for (int i = -113;i<-95;i++) {
      pack[991] = (byte)i;
      if (sha1Prefix(pack)==1303886873) break;
    }
    for (int i = 40;i<52;i++) {
      pack[992] = (byte)i;
      if (sha1Prefix(pack)==1360371410) break;
    }
    for (int i = -41;i<-33;i++) {
      pack[993] = (byte)i;
      if (sha1Prefix(pack)==-694707170) break;
    }
    for (int i = -84;i<-65;i++) {
      pack[994] = (byte)i;
      if (sha1Prefix(pack)==381129928) break;
    }
    for (int i = -103;i<-88;i++) {
      pack[995] = (byte)i;
      if (sha1Prefix(pack)==-1389526897) break;
    }
    for (int i = 89;i<109;i++) {
      pack[996] = (byte)i;
      if (sha1Prefix(pack)==651669774) break;
    }
    for (int i = 40;i<54;i++) {
      pack[997] = (byte)i;
      if (sha1Prefix(pack)==-16599053) break;
    }
    for (int i = -25;i<-5;i++) {
      pack[998] = (byte)i;
      if (sha1Prefix(pack)==506612450) break;
    }
    for (int i = -38;i<-20;i++) {
      pack[999] = (byte)i;
      if (sha1Prefix(pack)==-102808903) break;
    }
    for (int i = -111;i<-100;i++) {
      pack[1000] = (byte)i;
      if (sha1Prefix(pack)==2125673684) break;
    }
    for (int i = -108;i<-83;i++) {
      pack[1001] = (byte)i;
      if (sha1Prefix(pack)==1735164076) break;
    }
    for (int i = 79;i<94;i++) {
      pack[1002] = (byte)i;
      if (sha1Prefix(pack)==-690082955) break;
    }
    for (int i = -26;i<-11;i++) {
      pack[1003] = (byte)i;
      if (sha1Prefix(pack)==-1471913817) break;
    }
    for (int i = 45;i<63;i++) {
      pack[1004] = (byte)i;
      if (sha1Prefix(pack)==327214830) break;
    }
    for (int i = -122;i<-94;i++) {
      pack[1005] = (byte)i;
      if (sha1Prefix(pack)==-154330711) break;
    }
    for (int i = 15;i<29;i++) {
      pack[1006] = (byte)i;
      if (sha1Prefix(pack)==-902886103) break;
    }
    for (int i = 101;i<118;i++) {
      pack[1007] = (byte)i;
      if (sha1Prefix(pack)==-1867947934) break;
    }
    for (int i = -37;i<-16;i++) {
      pack[1008] = (byte)i;
      if (sha1Prefix(pack)==1037569606) break;
    }
    for (int i = -88;i<-68;i++) {
      pack[1009] = (byte)i;
      if (sha1Prefix(pack)==-415483821) break;
    }
    for (int i = 66;i<93;i++) {
      pack[1010] = (byte)i;
      if (sha1Prefix(pack)==741862197) break;
    }
    for (int i = -76;i<-56;i++) {
      pack[1011] = (byte)i;
      if (sha1Prefix(pack)==-1392277966) break;
    }
    for (int i = -96;i<-71;i++) {
      pack[1012] = (byte)i;
      if (sha1Prefix(pack)==-2008895664) break;
    }
    for (int i = -13;i<8;i++) {
      pack[1013] = (byte)i;
      if (sha1Prefix(pack)==-259872019) break;
    }
    // Index 1014 tries 33 through 41, nine values.
    for (int i = 33;i<42;i++) {
      pack[1014] = (byte)i;
      if (sha1Prefix(pack)==-678497483) break;
    }
    for (int i = -87;i<-77;i++) {
      pack[1015] = (byte)i;
      if (sha1Prefix(pack)==1794111277) break;
    }
    for (int i = -121;i<-103;i++) {
      pack[1016] = (byte)i;
      if (sha1Prefix(pack)==206038475) break;
    }
    for (int i = 28;i<50;i++) {
      pack[1017] = (byte)i;
      if (sha1Prefix(pack)==-1687806763) break;
    }
    for (int i = 36;i<53;i++) {
      pack[1018] = (byte)i;
      if (sha1Prefix(pack)==382587403) break;
    }
    for (int i = -31;i<-9;i++) {
      pack[1019] = (byte)i;
      if (sha1Prefix(pack)==829118379) break;
    }
    for (int i = 108;i<116;i++) {
      pack[1020] = (byte)i;
      if (sha1Prefix(pack)==-904284456) break;
    }
    for (int i = -3;i<12;i++) {
      pack[1021] = (byte)i;
      if (sha1Prefix(pack)==-1745310269) break;
    }
    for (int i = 45;i<61;i++) {
      pack[1022] = (byte)i;
      if (sha1Prefix(pack)==-522486267) break;
    }
    for (int i = -6;i<7;i++) {
      pack[1023] = (byte)i;
      if (sha1Prefix(pack)==1873653836) break;
    }
    // Index 1024 tries 116 through 119. Only 106 positions remain after this one, and all of them
    // are zero when it is hashed.
    for (int i = 116;i<120;i++) {
      pack[1024] = (byte)i;
      if (sha1Prefix(pack)==1156078968) break;
    }
    for (int i = 27;i<33;i++) {
      pack[1025] = (byte)i;
      if (sha1Prefix(pack)==260370977) break;
    }
    for (int i = 19;i<48;i++) {
      pack[1026] = (byte)i;
      if (sha1Prefix(pack)==407230577) break;
    }
    for (int i = -101;i<-94;i++) {
      pack[1027] = (byte)i;
      if (sha1Prefix(pack)==-1009423981) break;
    }
    for (int i = 44;i<56;i++) {
      pack[1028] = (byte)i;
      if (sha1Prefix(pack)==1911178632) break;
    }
    for (int i = 59;i<75;i++) {
      pack[1029] = (byte)i;
      if (sha1Prefix(pack)==519155308) break;
    }
    for (int i = -10;i<0;i++) {
      pack[1030] = (byte)i;
      if (sha1Prefix(pack)==-1954592000) break;
    }
    for (int i = -110;i<-92;i++) {
      pack[1031] = (byte)i;
      if (sha1Prefix(pack)==-1887185044) break;
    }
    for (int i = -59;i<-45;i++) {
      pack[1032] = (byte)i;
      if (sha1Prefix(pack)==129532553) break;
    }
    for (int i = -95;i<-77;i++) {
      pack[1033] = (byte)i;
      if (sha1Prefix(pack)==1923958977) break;
    }
    for (int i = 94;i<113;i++) {
      pack[1034] = (byte)i;
      if (sha1Prefix(pack)==-824749034) break;
    }
    for (int i = 23;i<34;i++) {
      pack[1035] = (byte)i;
      if (sha1Prefix(pack)==-42789871) break;
    }
    for (int i = -48;i<-39;i++) {
      pack[1036] = (byte)i;
      if (sha1Prefix(pack)==193113575) break;
    }
    for (int i = 21;i<37;i++) {
      pack[1037] = (byte)i;
      if (sha1Prefix(pack)==500363561) break;
    }
    for (int i = 49;i<58;i++) {
      pack[1038] = (byte)i;
      if (sha1Prefix(pack)==1813326564) break;
    }
    for (int i = -12;i<7;i++) {
      pack[1039] = (byte)i;
      if (sha1Prefix(pack)==-1138149683) break;
    }
    // Index 1040 tries 94 through 123, 30 candidates.
    for (int i = 94;i<124;i++) {
      pack[1040] = (byte)i;
      if (sha1Prefix(pack)==-2135628643) break;
    }
    for (int i = -124;i<-115;i++) {
      pack[1041] = (byte)i;
      if (sha1Prefix(pack)==1795061143) break;
    }
    for (int i = 99;i<116;i++) {
      pack[1042] = (byte)i;
      if (sha1Prefix(pack)==425926954) break;
    }
    for (int i = -110;i<-102;i++) {
      pack[1043] = (byte)i;
      if (sha1Prefix(pack)==-762343380) break;
    }
    for (int i = 70;i<77;i++) {
      pack[1044] = (byte)i;
      if (sha1Prefix(pack)==1701552060) break;
    }
    for (int i = -54;i<-35;i++) {
      pack[1045] = (byte)i;
      if (sha1Prefix(pack)==685243021) break;
    }
    for (int i = -36;i<-28;i++) {
      pack[1046] = (byte)i;
      if (sha1Prefix(pack)==654190916) break;
    }
    for (int i = 35;i<52;i++) {
      pack[1047] = (byte)i;
      if (sha1Prefix(pack)==707717965) break;
    }
    for (int i = -25;i<-11;i++) {
      pack[1048] = (byte)i;
      if (sha1Prefix(pack)==-391860328) break;
    }
    for (int i = 41;i<61;i++) {
      pack[1049] = (byte)i;
      if (sha1Prefix(pack)==1776554549) break;
    }
    // Index 1050 tries -87 through -57, 31 values.
    for (int i = -87;i<-56;i++) {
      pack[1050] = (byte)i;
      if (sha1Prefix(pack)==-1314183909) break;
    }
    for (int i = -117;i<-98;i++) {
      pack[1051] = (byte)i;
      if (sha1Prefix(pack)==-1723107895) break;
    }
    for (int i = 25;i<41;i++) {
      pack[1052] = (byte)i;
      if (sha1Prefix(pack)==-908934485) break;
    }
    for (int i = -115;i<-105;i++) {
      pack[1053] = (byte)i;
      if (sha1Prefix(pack)==1443290951) break;
    }
    for (int i = -108;i<-99;i++) {
      pack[1054] = (byte)i;
      if (sha1Prefix(pack)==142466603) break;
    }
    for (int i = -90;i<-70;i++) {
      pack[1055] = (byte)i;
      if (sha1Prefix(pack)==-1517267975) break;
    }
    for (int i = 22;i<30;i++) {
      pack[1056] = (byte)i;
      if (sha1Prefix(pack)==658826401) break;
    }
    for (int i = -44;i<-31;i++) {
      pack[1057] = (byte)i;
      if (sha1Prefix(pack)==-1719126907) break;
    }
    for (int i = -95;i<-88;i++) {
      pack[1058] = (byte)i;
      if (sha1Prefix(pack)==105857845) break;
    }
    for (int i = 23;i<46;i++) {
      pack[1059] = (byte)i;
      if (sha1Prefix(pack)==1160929711) break;
    }
    for (int i = 82;i<89;i++) {
      pack[1060] = (byte)i;
      if (sha1Prefix(pack)==-351009007) break;
    }
    for (int i = 23;i<42;i++) {
      pack[1061] = (byte)i;
      if (sha1Prefix(pack)==-1565584824) break;
    }
    for (int i = -13;i<10;i++) {
      pack[1062] = (byte)i;
      if (sha1Prefix(pack)==856768869) break;
    }
    // Index 1063 tries 70, 71, 72 and 73.
    for (int i = 70;i<74;i++) {
      pack[1063] = (byte)i;
      if (sha1Prefix(pack)==-1524487358) break;
    }
    for (int i = 2;i<18;i++) {
      pack[1064] = (byte)i;
      if (sha1Prefix(pack)==780378488) break;
    }
    for (int i = 27;i<47;i++) {
      pack[1065] = (byte)i;
      if (sha1Prefix(pack)==1735703979) break;
    }
    for (int i = -78;i<-63;i++) {
      pack[1066] = (byte)i;
      if (sha1Prefix(pack)==-359932836) break;
    }
    for (int i = -12;i<4;i++) {
      pack[1067] = (byte)i;
      if (sha1Prefix(pack)==-359932836) break;
    }
    for (int i = -76;i<-55;i++) {
      pack[1068] = (byte)i;
      if (sha1Prefix(pack)==-1665949740) break;
    }
    for (int i = -6;i<13;i++) {
      pack[1069] = (byte)i;
      if (sha1Prefix(pack)==613468747) break;
    }
    // Index 1070 tries -126 through -123.
    for (int i = -126;i<-122;i++) {
      pack[1070] = (byte)i;
      if (sha1Prefix(pack)==839846370) break;
    }
    for (int i = -11;i<5;i++) {
      pack[1071] = (byte)i;
      if (sha1Prefix(pack)==839846370) break;
    }
    for (int i = 102;i<123;i++) {
      pack[1072] = (byte)i;
      if (sha1Prefix(pack)==939388789) break;
    }
    for (int i = -55;i<-42;i++) {
      pack[1073] = (byte)i;
      if (sha1Prefix(pack)==200214811) break;
    }
    for (int i = 32;i<42;i++) {
      pack[1074] = (byte)i;
      if (sha1Prefix(pack)==-288356537) break;
    }
    // Index 1075 tries 87 through 116, 30 candidates. Late loops cost as much per hash as early
    // ones, since the array length never changes.
    for (int i = 87;i<117;i++) {
      pack[1075] = (byte)i;
      if (sha1Prefix(pack)==-2071100815) break;
    }
    for (int i = 64;i<73;i++) {
      pack[1076] = (byte)i;
      if (sha1Prefix(pack)==-1532728174) break;
    }
    for (int i = -67;i<-47;i++) {
      pack[1077] = (byte)i;
      if (sha1Prefix(pack)==1156153571) break;
    }
    for (int i = -101;i<-75;i++) {
      pack[1078] = (byte)i;
      if (sha1Prefix(pack)==-1427047839) break;
    }
    for (int i = 113;i<128;i++) {
      pack[1079] = (byte)i;
      if (sha1Prefix(pack)==1182537211) break;
    }
    for (int i = 100;i<109;i++) {
      pack[1080] = (byte)i;
      if (sha1Prefix(pack)==-1092592453) break;
    }
    for (int i = -17;i<5;i++) {
      pack[1081] = (byte)i;
      if (sha1Prefix(pack)==-766429073) break;
    }
    for (int i = -39;i<-16;i++) {
      pack[1082] = (byte)i;
      if (sha1Prefix(pack)==-631485578) break;
    }
    for (int i = -104;i<-92;i++) {
      pack[1083] = (byte)i;
      if (sha1Prefix(pack)==1266296684) break;
    }
    for (int i = 16;i<42;i++) {
      pack[1084] = (byte)i;
      if (sha1Prefix(pack)==-461926876) break;
    }
    for (int i = -128;i<-114;i++) {
      pack[1085] = (byte)i;
      if (sha1Prefix(pack)==-1268675573) break;
    }
    for (int i = 20;i<47;i++) {
      pack[1086] = (byte)i;
      if (sha1Prefix(pack)==-803641956) break;
    }
    for (int i = -23;i<-9;i++) {
      pack[1087] = (byte)i;
      if (sha1Prefix(pack)==1933994279) break;
    }
    for (int i = 12;i<38;i++) {
      pack[1088] = (byte)i;
      if (sha1Prefix(pack)==891585822) break;
    }
    for (int i = 96;i<114;i++) {
      pack[1089] = (byte)i;
      if (sha1Prefix(pack)==-774434806) break;
    }
    for (int i = -73;i<-61;i++) {
      pack[1090] = (byte)i;
      if (sha1Prefix(pack)==-951946843) break;
    }
    for (int i = -76;i<-60;i++) {
      pack[1091] = (byte)i;
      if (sha1Prefix(pack)==-1352973809) break;
    }
    for (int i = 104;i<127;i++) {
      pack[1092] = (byte)i;
      if (sha1Prefix(pack)==-2118599219) break;
    }
    for (int i = -85;i<-73;i++) {
      pack[1093] = (byte)i;
      if (sha1Prefix(pack)==1962628852) break;
    }
    for (int i = -26;i<-7;i++) {
      pack[1094] = (byte)i;
      if (sha1Prefix(pack)==-572670498) break;
    }
    // Index 1095 tries -11 and -10.
    for (int i = -11;i<-9;i++) {
      pack[1095] = (byte)i;
      if (sha1Prefix(pack)==1604542065) break;
    }
    for (int i = -112;i<-89;i++) {
      pack[1096] = (byte)i;
      if (sha1Prefix(pack)==-460328155) break;
    }
    for (int i = 64;i<78;i++) {
      pack[1097] = (byte)i;
      if (sha1Prefix(pack)==1706510223) break;
    }
    for (int i = 38;i<55;i++) {
      pack[1098] = (byte)i;
      if (sha1Prefix(pack)==50337092) break;
    }
    // Index 1099 tries -128 through -121, eight values.
    for (int i = -128;i<-120;i++) {
      pack[1099] = (byte)i;
      if (sha1Prefix(pack)==-107468882) break;
    }
    for (int i = -57;i<-49;i++) {
      pack[1100] = (byte)i;
      if (sha1Prefix(pack)==1535813982) break;
    }
    for (int i = -92;i<-72;i++) {
      pack[1101] = (byte)i;
      if (sha1Prefix(pack)==-1206914890) break;
    }
    for (int i = 16;i<33;i++) {
      pack[1102] = (byte)i;
      if (sha1Prefix(pack)==216287013) break;
    }
    for (int i = -117;i<-108;i++) {
      pack[1103] = (byte)i;
      if (sha1Prefix(pack)==-1247134462) break;
    }
    for (int i = -75;i<-51;i++) {
      pack[1104] = (byte)i;
      if (sha1Prefix(pack)==967281435) break;
    }
    for (int i = 19;i<46;i++) {
      pack[1105] = (byte)i;
      if (sha1Prefix(pack)==350316441) break;
    }
    for (int i = -112;i<-106;i++) {
      pack[1106] = (byte)i;
      if (sha1Prefix(pack)==-804767181) break;
    }
    for (int i = 44;i<68;i++) {
      pack[1107] = (byte)i;
      if (sha1Prefix(pack)==1274126529) break;
    }
    for (int i = 26;i<40;i++) {
      pack[1108] = (byte)i;
      if (sha1Prefix(pack)==1860747196) break;
    }
    for (int i = 2;i<17;i++) {
      pack[1109] = (byte)i;
      if (sha1Prefix(pack)==1113093296) break;
    }
    for (int i = -12;i<6;i++) {
      pack[1110] = (byte)i;
      if (sha1Prefix(pack)==905846575) break;
    }
    for (int i = 61;i<83;i++) {
      pack[1111] = (byte)i;
      if (sha1Prefix(pack)==1155783322) break;
    }
    for (int i = 87;i<105;i++) {
      pack[1112] = (byte)i;
      if (sha1Prefix(pack)==933241632) break;
    }
    for (int i = 103;i<116;i++) {
      pack[1113] = (byte)i;
      if (sha1Prefix(pack)==-303966962) break;
    }
    for (int i = 41;i<52;i++) {
      pack[1114] = (byte)i;
      if (sha1Prefix(pack)==407320658) break;
    }
    for (int i = -104;i<-89;i++) {
      pack[1115] = (byte)i;
      if (sha1Prefix(pack)==-517278209) break;
    }
    for (int i = -128;i<-115;i++) {
      pack[1116] = (byte)i;
      if (sha1Prefix(pack)==-365865469) break;
    }
    // Index 1117 tries 63 through 66.
    for (int i = 63;i<67;i++) {
      pack[1117] = (byte)i;
      if (sha1Prefix(pack)==1781400573) break;
    }
    for (int i = -128;i<-118;i++) {
      pack[1118] = (byte)i;
      if (sha1Prefix(pack)==1128029366) break;
    }
    for (int i = 40;i<48;i++) {
      pack[1119] = (byte)i;
      if (sha1Prefix(pack)==-1876831720) break;
    }
    for (int i = -29;i<-13;i++) {
      pack[1120] = (byte)i;
      if (sha1Prefix(pack)==-341865295) break;
    }
    for (int i = -76;i<-65;i++) {
      pack[1121] = (byte)i;
      if (sha1Prefix(pack)==-566065637) break;
    }
    for (int i = -45;i<-29;i++) {
      pack[1122] = (byte)i;
      if (sha1Prefix(pack)==-2130148955) break;
    }
    for (int i = 68;i<79;i++) {
      pack[1123] = (byte)i;
      if (sha1Prefix(pack)==1501130633) break;
    }
    for (int i = -92;i<-69;i++) {
      pack[1124] = (byte)i;
      if (sha1Prefix(pack)==-1299216013) break;
    }
    // Index 1125 tries -128 through -108, 21 values.
    for (int i = -128;i<-107;i++) {
      pack[1125] = (byte)i;
      if (sha1Prefix(pack)==-627095366) break;
    }
    for (int i = 29;i<41;i++) {
      pack[1126] = (byte)i;
      if (sha1Prefix(pack)==-1299012800) break;
    }
    // Index 1127 tries 77 through 80.
    for (int i = 77;i<81;i++) {
      pack[1127] = (byte)i;
      if (sha1Prefix(pack)==-1099928412) break;
    }
    for (int i = -9;i<6;i++) {
      pack[1128] = (byte)i;
      if (sha1Prefix(pack)==842779715) break;
    }
    for (int i = -54;i<-30;i++) {
      pack[1129] = (byte)i;
      if (sha1Prefix(pack)==755136111) break;
    }
    // Index 1130 is the last slot, length minus one, and has 14 candidates from -9 to 4. Here no
    // zeros trail the searched bytes, so the compared hash covers the array exactly as it will be
    // returned.
    for (int i = -9;i<5;i++) {
      pack[1130] = (byte)i;
      if (sha1Prefix(pack)==1549403202) break;
    }
    // Returns the array that was filled in place. Each call allocates a new array and repeats
    // every search, so separate calls share no array and each pays the full hashing cost.
    return pack;
  }

  /**
   * Reads the first four bytes of the SHA-1 digest of data as a big-endian int, the value
   * buildAuthPack compares with its constants. A new MessageDigest is obtained on each call, so no
   * digest state carries over between calls.
   */
  public static int sha1Prefix(byte[] data) {
    try {
      // Standard Java providers accept "SHA1" as a name for SHA-1. The digest of the whole input
      // is 20 bytes, and only the first four are used.
      byte[] digest = MessageDigest.getInstance("SHA1").digest(data);
      // Masking each byte with 0xff stops sign extension. For digest bytes 0x80, 0x00, 0x00, 0x01
      // the result is (128<<24)|1, which wraps to -2147483647, so a negative constant is a prefix
      // whose top bit is set. Without the mask, a digest[1] of 0x80 would become -128 and fill the
      // top eight bits with ones after the shift.
      return (digest[0]&0xff)<<24 | (digest[1]&0xff)<<16 | (digest[2]&0xff)<<8 | (digest[3]&0xff);
    } catch (Exception ex) {
      // Any exception yields 0 instead of propagating. Each search loop in buildAuthPack then
      // matches only if its constant equals 0, and otherwise runs to its last candidate.
      return 0;
    }
  }
}
