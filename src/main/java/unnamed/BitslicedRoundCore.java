/*
 * Applies one fixed sequence of bitwise AND, AND-NOT, OR and XOR steps to the word slices stored
 * in a shared CipherState, rewriting them in place. Every operation works on each bit position
 * separately, so each word carries one bit from many parallel lanes, and the same straight-line
 * code evaluates all lanes at once. The constructor only captures the state. transform then runs
 * the whole sequence with no branches or loops, often reading fields that the steps just before it
 * have rewritten. Many fields act first as inputs and later as scratch or outputs, so the order of
 * the statements is part of the result and cannot be rearranged.
 */
package unnamed;

/**
 * One bitsliced round applied in place to the word slices held by a {@link CipherState}.
 * The byte arrays passed to {@link #transform} are not read or written here.
 */
final class BitslicedRoundCore implements BlockTransform {
  /**
   * The state whose fields transform reads and overwrites. It is set once by the constructor and
   * never reassigned here, so every call on this object works on the same CipherState, and any
   * other holder of that state sees the changed slices.
   */
  private CipherState state;
  
  /**
   * Stores the reference as given, with no check. A null state is only noticed when transform
   * touches its first field, which then throws NullPointerException before any slice changes.
   */
  private BitslicedRoundCore(CipherState state) {
    this.state = state;
  }
  
  // The extra parameter only tells this constructor apart from the private one.
  BitslicedRoundCore(CipherState state, byte ignored) {
    // Delegates so that both constructors end in the same single assignment; the byte argument is
    // discarded.
    this(state);
  }
  
  /**
   * Runs the whole sequence once per call and returns nothing; its only effect is on the fields of
   * state. The next call starts from the slices this call left, so the number of calls affects
   * what the state holds.
   */
  @Override
  public final void transform(byte[] input, byte[] output) {
    
    // A step x &= ~y clears x in every lane where y is set. With four lanes shown, x67 = 1100 and
    // x34 = 1010 give x67 = 0100. The OR and XOR steps that follow fold in further slices, each
    // lane on its own.
    state.x67 &= ~state.x34;
    state.x67 ^= state.x139;
    state.x67 |= state.x105;
    state.x67 ^= state.x69;
    // The finished x67 goes into x64, and only then does x64 go into x45. Swapping these two lines
    // would let x45 take x64 before x67 had been mixed into it.
    state.x64 ^= state.x67;
    state.x45 ^= state.x64;
    state.x114 |= state.x2;
    state.x114 ^= state.x94;
    state.x114 |= state.x34;
    state.x114 ^= state.x152;
    // After x114 is folded in, the AND keeps x96 only where x10 is set. For example x96 = 0110 and
    // x10 = 0011 give 0010, and that result is what x43 absorbs.
    state.x96 ^= state.x114;
    state.x96 &= state.x10;
    state.x96 ^= state.x141;
    state.x43 ^= state.x96;
    state.x78 ^= state.x116;
    state.x30 ^= state.x78;
    state.x78 = state.x30 & state.x0;
    state.x116 = state.x62 & ~state.x78;
    // x96 and x141 both receive x62 & x78. The next line narrows x141 to lanes where x54 is set
    // and that product is clear, while x96 keeps the product until later XOR steps.
    state.x96 = state.x62 & state.x78;
    state.x141 = state.x62 & state.x78;
    state.x141 = state.x54 & ~state.x141;
    state.x114 = state.x54 & state.x78;
    state.x152 = state.x0 & ~state.x78;
    state.x94 = state.x62 & ~state.x152;
    state.x64 = state.x62 & ~state.x152;
    state.x64 ^= state.x30;
    state.x67 = state.x62 & ~state.x152;
    state.x67 ^= state.x78;
    state.x67 |= state.x54;
    state.x152 = state.x62 & ~state.x152;
    state.x69 = state.x30 | state.x160;
    state.x69 ^= state.x163;
    state.x69 ^= state.x38;
    state.x139 = state.x108 & ~state.x30;
    state.x139 &= state.x38;
    state.x139 ^= state.x163;
    state.x139 &= ~state.x6;
    state.x139 ^= state.x69;
    state.x69 = state.x160 & ~state.x30;
    state.x69 ^= state.x59;
    state.x69 &= state.x38;
    // x97 is a short-lived temporary. It is set to x30 | x0 here, replaced at 75 by x116 ^ x54,
    // and replaced again at 93 by x30 ^ x0.
    state.x97 = state.x30 | state.x0;
    state.x87 = state.x62 & ~state.x97;
    state.x87 ^= state.x97;
    state.x87 = state.x54 & ~state.x87;
    state.x111 = state.x62 & state.x97;
    state.x111 ^= state.x30;
    state.x114 ^= state.x111;
    state.x114 |= state.x38;
    state.x111 &= state.x54;
    state.x162 = state.x97 | state.x54;
    state.x116 ^= state.x97;
    state.x97 = state.x116 ^ state.x54;
    state.x18 = state.x30 & ~state.x0;
    state.x152 ^= state.x18;
    state.x152 &= ~state.x54;
    state.x152 ^= state.x153;
    state.x130 = state.x18 ^ state.x62;
    state.x111 ^= state.x130;
    state.x130 = state.x18 & ~state.x54;
    state.x130 ^= state.x116;
    state.x130 |= state.x38;
    state.x96 ^= state.x18;
    state.x116 = state.x62 & state.x18;
    state.x116 ^= state.x78;
    state.x116 = state.x54 & ~state.x116;
    state.x116 ^= state.x96;
    state.x116 &= ~state.x38;
    state.x116 ^= state.x97;
    state.x18 &= state.x62;
    state.x97 = state.x30 ^ state.x0;
    state.x18 ^= state.x97;
    state.x67 ^= state.x18;
    state.x67 &= ~state.x38;
    state.x96 = state.x62 & state.x97;
    state.x96 ^= state.x78;
    state.x99 = state.x62 & ~state.x97;
    state.x99 ^= state.x78;
    // The first two steps give (x60 & ~x30) ^ x60, which is x60 & x30 in every lane. With x60 =
    // 1100 and x30 = 1010: 0100 ^ 1100 = 1000 = 1100 & 1010.
    state.x78 = state.x60 & ~state.x30;
    state.x78 ^= state.x60;
    state.x78 &= state.x38;
    state.x78 ^= state.x30;
    state.x78 &= ~state.x6;
    state.x78 ^= state.x30;
    state.x78 = state.x14 & ~state.x78;
    state.x147 = state.x0 & ~state.x30;
    state.x144 = state.x62 & state.x147;
    state.x66 = state.x54 & ~state.x144;
    state.x66 ^= state.x64;
    state.x66 |= state.x38;
    state.x66 ^= state.x111;
    state.x144 = state.x54 & state.x144;
    state.x144 ^= state.x99;
    state.x99 = state.x62 & state.x147;
    state.x99 ^= state.x97;
    state.x141 ^= state.x99;
    state.x141 |= state.x38;
    // (x62 & x147) ^ x147 equals x147 & ~x62. With x147 = 0110 and x62 = 0011 this gives 0100,
    // which is then limited to lanes where x54 is set.
    state.x99 = state.x62 & state.x147;
    state.x99 ^= state.x147;
    state.x99 = state.x54 & state.x99;
    state.x99 ^= state.x18;
    state.x130 ^= state.x99;
    state.x130 &= state.x46;
    state.x130 ^= state.x66;
    state.x121 ^= state.x130;
    state.x161 |= state.x121;
    state.x76 &= ~state.x121;
    state.x130 = state.x121 | state.x157;
    state.x66 = state.x54 & state.x147;
    state.x66 ^= state.x153;
    state.x66 &= ~state.x38;
    state.x66 ^= state.x144;
    state.x66 = state.x46 & ~state.x66;
    state.x66 ^= state.x116;
    state.x9 ^= state.x66;
    state.x66 = state.x9 & state.x134;
    state.x116 = state.x66 & ~state.x115;
    state.x144 = state.x66 & ~state.x115;
    state.x137 ^= state.x66;
    state.x66 = state.x9 & ~state.x134;
    state.x153 = state.x66 & ~state.x115;
    state.x153 ^= state.x66;
    state.x99 = state.x66 ^ state.x115;
    state.x18 = state.x89 & ~state.x99;
    state.x97 = state.x89 & state.x99;
    state.x97 ^= state.x137;
    state.x66 &= state.x89;
    state.x66 ^= state.x153;
    // x153 marks lanes where exactly one of x134 and x9 is set. It is folded into x151 and masked
    // into x137 before x153 is reused at 218.
    state.x153 = state.x134 ^ state.x9;
    state.x137 = state.x153 & ~state.x89;
    state.x151 ^= state.x153;
    state.x111 = state.x89 & state.x151;
    state.x64 = state.x89 & ~state.x151;
    state.x64 ^= state.x9;
    // x124 = (x134 | x9) & ~x9 equals x134 & ~x9. x74 keeps the OR form, which is used again at
    // 165 and 167.
    state.x74 = state.x134 | state.x9;
    state.x124 = state.x74 & ~state.x9;
    state.x143 = state.x89 | state.x124;
    state.x143 ^= state.x99;
    // x164 is updated in place, copied into x124 together with x89, and then narrowed by x89
    // itself. The copy must come before the AND, because the AND changes x164.
    state.x164 ^= state.x124;
    state.x124 = state.x164 & state.x89;
    state.x124 ^= state.x9;
    state.x164 &= state.x89;
    state.x116 ^= state.x74;
    state.x164 ^= state.x116;
    state.x86 ^= state.x74;
    state.x86 &= ~state.x89;
    state.x116 = state.x9 & ~state.x115;
    state.x116 ^= state.x134;
    state.x116 &= ~state.x89;
    state.x116 ^= state.x151;
    // x151 is reused as the temporary x134 & ~x9, refined by x115 and passed into x158 at 182.
    // Only then is it rebuilt at 183 from x9 ^ x115.
    state.x151 = state.x134 & ~state.x9;
    state.x144 ^= state.x151;
    state.x18 ^= state.x144;
    state.x144 = state.x151 & ~state.x115;
    state.x144 ^= state.x74;
    state.x111 ^= state.x144;
    state.x137 ^= state.x144;
    state.x151 &= ~state.x115;
    state.x151 ^= state.x9;
    state.x158 ^= state.x151;
    state.x151 = state.x9 ^ state.x115;
    state.x151 |= state.x89;
    state.x151 ^= state.x153;
    state.x94 ^= state.x147;
    state.x94 &= state.x54;
    state.x94 ^= state.x96;
    state.x67 ^= state.x94;
    state.x94 = state.x126 ^ state.x30;
    state.x94 &= ~state.x38;
    state.x94 ^= state.x126;
    state.x94 |= state.x6;
    state.x126 = state.x60 & ~state.x30;
    state.x65 ^= state.x126;
    state.x65 |= state.x6;
    state.x96 = state.x126 & state.x38;
    state.x96 ^= state.x163;
    state.x96 |= state.x6;
    state.x96 ^= state.x126;
    state.x96 = state.x14 & state.x96;
    state.x96 ^= state.x139;
    state.x96 ^= state.x33;
    state.x164 &= ~state.x96;
    state.x164 ^= state.x137;
    state.x137 = state.x96 & ~state.x41;
    state.x139 = state.x57 & state.x137;
    state.x137 ^= state.x57;
    state.x13 ^= state.x137;
    state.x158 |= state.x96;
    state.x137 = state.x41 | state.x96;
    state.x126 = state.x57 & ~state.x137;
    state.x126 ^= state.x96;
    state.x126 &= state.x3;
    state.x163 = state.x57 & state.x137;
    state.x147 = state.x57 & ~state.x137;
    state.x153 = state.x3 & ~state.x147;
    state.x153 ^= state.x128;
    state.x128 = state.x137 & ~state.x96;
    state.x144 = state.x137 ^ state.x57;
    state.x74 = state.x3 | state.x144;
    state.x131 ^= state.x137;
    state.x126 ^= state.x131;
    state.x131 = state.x96 & state.x41;
    state.x99 = state.x3 | state.x131;
    state.x100 = state.x131 ^ state.x57;
    state.x100 ^= state.x3;
    state.x138 = state.x96 & ~state.x131;
    state.x139 ^= state.x138;
    state.x72 ^= state.x138;
    state.x72 |= state.x3;
    state.x72 ^= state.x57;
    state.x150 ^= state.x138;
    state.x138 = state.x3 & ~state.x150;
    // x106 marks lanes where exactly one of x41 and x96 is set. x106 and the x57-masked products
    // built from it at 238 and 242 diverge once the different XOR partners are applied.
    state.x106 = state.x41 ^ state.x96;
    state.x163 ^= state.x106;
    state.x163 |= state.x3;
    state.x155 = state.x57 & state.x106;
    state.x155 ^= state.x131;
    state.x155 &= ~state.x3;
    state.x155 ^= state.x150;
    state.x150 = state.x57 & state.x106;
    state.x150 ^= state.x128;
    state.x150 = state.x3 & ~state.x150;
    state.x106 = state.x57 & ~state.x106;
    state.x106 ^= state.x137;
    state.x106 |= state.x3;
    state.x106 ^= state.x147;
    // x79 takes x96 and is then XORed into both x163 and x127, so those two fields receive the
    // same addition.
    state.x79 ^= state.x96;
    state.x163 ^= state.x79;
    state.x127 ^= state.x79;
    state.x124 |= state.x96;
    state.x124 ^= state.x66;
    state.x66 = state.x3 & ~state.x96;
    state.x66 ^= state.x139;
    state.x18 &= ~state.x96;
    state.x18 ^= state.x97;
    state.x64 &= ~state.x96;
    state.x64 ^= state.x151;
    // (x57 & ~x96) ^ x96 equals x57 | x96, because the two parts never share a set lane. x57 =
    // 1100 and x96 = 1010 give 0100 ^ 1010 = 1110.
    state.x151 = state.x57 & ~state.x96;
    state.x151 ^= state.x96;
    state.x150 ^= state.x151;
    state.x151 |= state.x3;
    state.x111 &= ~state.x96;
    state.x111 ^= state.x116;
    state.x86 |= state.x96;
    state.x86 ^= state.x143;
    // x59 is read into x143 here and only then replaced at 270 by x143 & x38.
    state.x143 = state.x75 & ~state.x30;
    state.x143 ^= state.x59;
    state.x59 = state.x143 & state.x38;
    state.x71 ^= state.x143;
    state.x143 = state.x108 & ~state.x30;
    state.x143 ^= state.x160;
    state.x59 ^= state.x143;
    state.x59 |= state.x6;
    state.x75 &= ~state.x30;
    state.x75 ^= state.x108;
    state.x75 &= state.x38;
    // x160 was read at 53, 61 and 273 in its earlier value. From here on it holds x30 ^ x62, and
    // x162 and x87 take that new value.
    state.x160 = state.x30 ^ state.x62;
    state.x162 ^= state.x160;
    state.x141 ^= state.x162;
    state.x87 ^= state.x160;
    state.x114 ^= state.x87;
    state.x114 = state.x46 & ~state.x114;
    state.x114 ^= state.x67;
    state.x11 ^= state.x114;
    state.x114 = state.x30 | state.x60;
    state.x114 ^= state.x92;
    state.x69 ^= state.x114;
    state.x75 ^= state.x114;
    state.x59 ^= state.x75;
    state.x75 = state.x30 | state.x60;
    state.x75 ^= state.x22;
    state.x75 &= ~state.x38;
    state.x75 |= state.x6;
    state.x75 ^= state.x69;
    state.x75 = state.x14 & ~state.x75;
    state.x69 = state.x30 | state.x108;
    state.x69 &= state.x38;
    state.x69 ^= state.x143;
    state.x94 ^= state.x69;
    state.x78 ^= state.x94;
    state.x29 ^= state.x78;
    state.x78 = state.x45 ^ state.x29;
    // After the first two steps x95 holds a value v, and x121 then splits it. x73 gets v & ~x121
    // and x95 gets x121 & ~v. With v = 1100 and x121 = 1010, x73 = 0100 and x95 = 0010. Each
    // result is then XORed with x113.
    state.x95 |= state.x29;
    state.x95 ^= state.x73;
    state.x73 = state.x95 & ~state.x121;
    state.x95 = state.x121 & ~state.x95;
    state.x113 &= ~state.x29;
    state.x113 ^= state.x110;
    state.x73 ^= state.x113;
    state.x34 ^= state.x73;
    state.x95 ^= state.x113;
    state.x149 ^= state.x95;
    state.x145 &= ~state.x29;
    state.x145 ^= state.x85;
    state.x85 = state.x145 & ~state.x121;
    state.x145 = state.x121 & ~state.x145;
    state.x95 = state.x45 & ~state.x29;
    state.x113 = state.x95 & ~state.x37;
    state.x73 = state.x95 & ~state.x37;
    state.x110 = state.x45 & state.x29;
    state.x94 = state.x29 & ~state.x110;
    state.x69 = state.x37 | state.x94;
    // (x29 | x45) & ~x29 equals x45 & ~x29. With x29 = 1010 and x45 = 0110, this is 1110 & 0101 =
    // 0100.
    state.x143 = state.x29 | state.x45;
    state.x143 &= ~state.x29;
    state.x107 |= state.x29;
    state.x107 ^= state.x120;
    state.x85 ^= state.x107;
    state.x62 ^= state.x85;
    state.x145 ^= state.x107;
    state.x52 ^= state.x145;
    state.x145 = state.x29 & ~state.x45;
    // Written as an assignment, but it is the same as x122 ^= x30, because XOR does not depend on
    // operand order.
    state.x122 = state.x30 ^ state.x122;
    state.x68 ^= state.x122;
    state.x68 &= ~state.x38;
    state.x68 ^= state.x152;
    state.x68 = state.x46 & state.x68;
    state.x68 ^= state.x141;
    state.x61 ^= state.x68;
    state.x68 = state.x31 | state.x61;
    // x141 and x152 start with the same value x15 & ~x61. They separate at 383 and 394, where each
    // takes x133 at a different stage.
    state.x141 = state.x15 & ~state.x61;
    state.x152 = state.x15 & ~state.x61;
    state.x122 = state.x15 & state.x61;
    state.x122 = state.x31 & ~state.x122;
    state.x133 ^= state.x61;
    state.x107 = state.x61 & ~state.x23;
    state.x85 = state.x15 & state.x107;
    state.x120 = state.x61 & ~state.x107;
    state.x114 = state.x31 & ~state.x120;
    state.x92 = state.x15 & ~state.x107;
    state.x92 ^= state.x107;
    state.x67 = state.x61 & state.x23;
    state.x87 = state.x67 ^ state.x15;
    state.x68 ^= state.x87;
    state.x87 &= state.x31;
    state.x160 = state.x15 & state.x61;
    state.x162 = state.x15 & ~state.x61;
    state.x162 &= state.x31;
    state.x162 ^= state.x140;
    state.x162 = state.x7 & ~state.x162;
    state.x140 = state.x15 & ~state.x61;
    state.x140 ^= state.x107;
    state.x107 = state.x15 & state.x61;
    state.x107 ^= state.x67;
    state.x116 = state.x107 & state.x31;
    state.x97 = state.x107 & ~state.x31;
    state.x97 ^= state.x107;
    state.x97 = state.x7 & state.x97;
    state.x97 = state.x39 | state.x97;
    state.x107 = state.x15 & state.x61;
    state.x139 = state.x15 & ~state.x61;
    state.x139 ^= state.x67;
    state.x139 &= state.x31;
    state.x139 ^= state.x133;
    state.x139 = state.x7 & state.x139;
    state.x133 = state.x23 ^ state.x61;
    state.x107 ^= state.x133;
    state.x107 &= ~state.x31;
    state.x107 ^= state.x140;
    state.x67 = state.x15 & ~state.x133;
    state.x67 &= state.x31;
    state.x141 ^= state.x133;
    state.x116 ^= state.x141;
    state.x116 = state.x7 & state.x116;
    state.x116 ^= state.x68;
    state.x87 ^= state.x133;
    state.x136 ^= state.x87;
    state.x87 = state.x61 & ~state.x110;
    state.x133 = state.x23 & ~state.x61;
    state.x68 = state.x31 & ~state.x133;
    state.x68 ^= state.x140;
    state.x68 = state.x7 & state.x68;
    state.x152 ^= state.x133;
    state.x140 = state.x31 & ~state.x152;
    state.x140 ^= state.x120;
    state.x68 ^= state.x140;
    state.x68 &= ~state.x39;
    state.x68 ^= state.x116;
    state.x50 ^= state.x68;
    state.x152 = state.x31 & ~state.x152;
    state.x152 ^= state.x92;
    state.x162 ^= state.x152;
    state.x152 = state.x133 | state.x61;
    state.x160 ^= state.x152;
    state.x122 ^= state.x160;
    state.x122 = state.x7 & state.x122;
    state.x122 ^= state.x114;
    state.x122 |= state.x39;
    state.x122 ^= state.x136;
    state.x122 ^= state.x28;
    state.x85 ^= state.x152;
    state.x67 ^= state.x85;
    state.x139 ^= state.x67;
    state.x139 &= ~state.x39;
    state.x139 ^= state.x162;
    state.x54 ^= state.x139;
    state.x139 = state.x15 & state.x133;
    state.x139 ^= state.x133;
    state.x139 = state.x7 & ~state.x139;
    state.x139 ^= state.x107;
    state.x97 ^= state.x139;
    state.x32 ^= state.x97;
    // Same as x108 &= ~x30. This is the last read of x108's incoming value before it is rebuilt.
    state.x108 = state.x108 & ~state.x30;
    state.x108 ^= state.x60;
    state.x108 &= state.x38;
    state.x108 |= state.x6;
    state.x108 ^= state.x71;
    state.x75 ^= state.x108;
    // x55 is updated first, so the mask on x48 and the AND-NOT on x91 both use its new value.
    // x91's own old value is the one that gets inverted.
    state.x55 ^= state.x75;
    state.x48 &= ~state.x55;
    state.x91 = state.x55 & ~state.x91;
    state.x75 = state.x30 | state.x60;
    state.x75 = state.x38 & ~state.x75;
    state.x65 ^= state.x75;
    state.x65 = state.x14 & state.x65;
    state.x65 ^= state.x59;
    state.x51 ^= state.x65;
    state.x142 ^= state.x51;
    // x65 starts as x5 | x51. x59 extends it by x27 and then by x121, and x65 gets the x27
    // extension only.
    state.x65 = state.x5 | state.x51;
    state.x59 = state.x27 | state.x65;
    state.x59 = state.x121 | state.x59;
    state.x65 = state.x27 | state.x65;
    state.x75 = state.x51 & ~state.x5;
    state.x108 = state.x75 & ~state.x27;
    state.x71 = state.x75 & ~state.x121;
    state.x97 = state.x75 ^ state.x27;
    state.x97 ^= state.x121;
    state.x139 = state.x51 & ~state.x75;
    state.x107 = state.x121 | state.x139;
    state.x107 = state.x51 ^ state.x107;
    state.x133 = state.x139 ^ state.x27;
    state.x133 &= ~state.x121;
    state.x133 ^= state.x157;
    state.x65 ^= state.x139;
    state.x65 &= ~state.x121;
    state.x65 = state.x51 ^ state.x65;
    state.x139 = state.x75 & ~state.x27;
    state.x157 = state.x27 | state.x75;
    state.x76 = state.x157 ^ state.x76;
    state.x157 = state.x51 & ~state.x27;
    state.x162 = state.x51 & state.x5;
    state.x67 = state.x5 ^ state.x51;
    state.x85 = state.x67 & ~state.x27;
    state.x85 = state.x162 ^ state.x85;
    state.x161 = state.x85 ^ state.x161;
    state.x85 = state.x67 & ~state.x27;
    state.x85 = state.x75 ^ state.x85;
    state.x157 = state.x67 ^ state.x157;
    state.x157 = state.x121 | state.x157;
    state.x75 = state.x5 & ~state.x51;
    state.x162 = state.x27 | state.x75;
    state.x162 = state.x67 ^ state.x162;
    state.x157 = state.x162 ^ state.x157;
    state.x162 = state.x27 | state.x75;
    state.x162 = state.x5 ^ state.x162;
    state.x152 = state.x121 | state.x162;
    state.x71 = state.x162 ^ state.x71;
    state.x162 = state.x75 | state.x51;
    state.x136 = state.x162 & ~state.x27;
    state.x130 = state.x136 ^ state.x130;
    state.x59 = state.x136 ^ state.x59;
    state.x136 = state.x162 & ~state.x27;
    state.x136 = state.x51 ^ state.x136;
    state.x152 = state.x136 ^ state.x152;
    state.x136 = state.x162 & ~state.x27;
    state.x136 = state.x67 ^ state.x136;
    state.x136 = state.x121 | state.x136;
    state.x139 = state.x162 ^ state.x139;
    state.x136 = state.x139 ^ state.x136;
    state.x139 = state.x75 & ~state.x27;
    state.x139 = state.x67 ^ state.x139;
    state.x139 = state.x121 | state.x139;
    state.x139 = state.x142 ^ state.x139;
    state.x108 ^= state.x75;
    state.x108 ^= state.x121;
    // Each of these three steps reads values that are not yet rewritten in this call: x17 is
    // reassigned at 516 and x33 at 509.
    state.x1 = state.x17 & ~state.x1;
    state.x25 = state.x1 & ~state.x25;
    state.x25 = state.x33 & ~state.x25;
    state.x80 ^= state.x25;
    state.x80 |= state.x63;
    state.x80 ^= state.x103;
    state.x12 ^= state.x80;
    state.x80 = state.x12 & ~state.x101;
    state.x80 &= ~state.x36;
    state.x103 = state.x12 & state.x4;
    state.x103 ^= state.x20;
    state.x25 = state.x4 ^ state.x12;
    state.x33 = state.x12 & ~state.x112;
    state.x33 ^= state.x112;
    state.x33 |= state.x36;
    state.x1 = state.x12 & state.x4;
    state.x1 ^= state.x70;
    state.x70 = state.x12 & ~state.x146;
    state.x70 ^= state.x112;
    state.x17 = state.x70 | state.x36;
    state.x17 ^= state.x25;
    state.x70 |= state.x36;
    state.x70 ^= state.x1;
    state.x70 |= state.x28;
    state.x1 = state.x12 & ~state.x20;
    state.x1 ^= state.x98;
    state.x33 ^= state.x1;
    // Same as x104 &= x12. It keeps x104 only in lanes where the new x12 is set.
    state.x104 = state.x12 & state.x104;
    state.x104 |= state.x36;
    state.x1 = state.x12 & ~state.x4;
    state.x1 ^= state.x146;
    state.x104 ^= state.x1;
    state.x70 ^= state.x104;
    state.x129 = state.x12 & ~state.x129;
    state.x129 ^= state.x101;
    state.x80 ^= state.x129;
    state.x129 = state.x12 & ~state.x146;
    state.x129 &= ~state.x36;
    state.x129 ^= state.x103;
    state.x129 &= ~state.x28;
    state.x129 ^= state.x17;
    state.x146 = state.x12 & state.x146;
    state.x146 ^= state.x112;
    state.x77 ^= state.x146;
    state.x77 |= state.x28;
    state.x77 ^= state.x33;
    state.x33 = state.x58 & ~state.x77;
    state.x33 ^= state.x70;
    state.x63 ^= state.x33;
    state.x33 = state.x31 & ~state.x63;
    state.x112 = state.x39 & ~state.x33;
    state.x17 = state.x33 ^ state.x39;
    state.x17 &= ~state.x55;
    state.x103 = state.x39 & state.x33;
    state.x103 &= ~state.x55;
    state.x103 ^= state.x33;
    state.x101 = state.x31 & ~state.x33;
    state.x104 = state.x39 & ~state.x101;
    state.x104 ^= state.x101;
    state.x101 = state.x39 & ~state.x101;
    state.x101 |= state.x55;
    state.x1 = state.x39 & ~state.x33;
    state.x98 = state.x63 ^ state.x31;
    state.x25 = state.x39 & state.x98;
    state.x25 ^= state.x33;
    state.x142 = state.x39 & state.x98;
    state.x67 = state.x98 ^ state.x39;
    state.x67 &= ~state.x55;
    state.x112 = state.x98 ^ state.x112;
    state.x101 = state.x112 ^ state.x101;
    state.x98 = state.x39 & ~state.x98;
    state.x98 = state.x33 ^ state.x98;
    state.x48 = state.x98 ^ state.x48;
    state.x48 = state.x47 & ~state.x48;
    state.x98 = state.x63 & state.x31;
    state.x98 = state.x39 & state.x98;
    state.x98 ^= state.x31;
    state.x98 |= state.x55;
    state.x33 = state.x39 & ~state.x63;
    state.x98 ^= state.x33;
    state.x124 = state.x63 & ~state.x124;
    state.x124 ^= state.x64;
    state.x12 ^= state.x124;
    state.x164 &= ~state.x63;
    state.x164 ^= state.x86;
    state.x30 ^= state.x164;
    state.x164 = state.x63 | state.x31;
    state.x118 ^= state.x164;
    state.x124 = state.x55 & ~state.x118;
    state.x124 ^= state.x104;
    state.x124 = state.x47 & ~state.x124;
    state.x118 |= state.x55;
    state.x64 = state.x55 & ~state.x164;
    state.x64 ^= state.x112;
    state.x64 = state.x47 & state.x64;
    state.x112 = state.x39 & state.x63;
    state.x111 = state.x63 & ~state.x111;
    state.x111 ^= state.x86;
    state.x26 ^= state.x111;
    state.x111 = state.x50 & state.x26;
    state.x86 = state.x34 ^ state.x26;
    state.x33 = state.x34 & state.x26;
    state.x162 = state.x34 & ~state.x26;
    state.x114 = state.x26 | state.x162;
    state.x160 = state.x26 & ~state.x34;
    state.x92 = state.x26 | state.x34;
    state.x68 = state.x39 & ~state.x63;
    state.x68 = state.x63 ^ state.x68;
    state.x116 = state.x68 & ~state.x55;
    // Reads the incoming x158 masked by x63. The XOR with x18 then completes the value that goes
    // into x40.
    state.x158 = state.x63 & state.x158;
    state.x158 ^= state.x18;
    state.x40 ^= state.x158;
    state.x123 ^= state.x63;
    state.x91 ^= state.x123;
    state.x67 ^= state.x123;
    state.x67 = state.x47 & state.x67;
    state.x67 ^= state.x91;
    state.x91 = state.x63 & ~state.x31;
    state.x142 ^= state.x91;
    state.x17 ^= state.x142;
    state.x48 ^= state.x17;
    state.x125 ^= state.x91;
    state.x125 &= ~state.x55;
    state.x125 ^= state.x25;
    state.x125 = state.x47 & state.x125;
    state.x125 ^= state.x103;
    state.x125 |= state.x89;
    state.x112 ^= state.x91;
    state.x112 = state.x47 & ~state.x112;
    state.x112 ^= state.x101;
    state.x125 ^= state.x112;
    state.x8 ^= state.x125;
    state.x125 = state.x39 & state.x91;
    state.x125 ^= state.x91;
    state.x125 &= ~state.x55;
    state.x125 ^= state.x164;
    state.x124 ^= state.x125;
    state.x124 &= ~state.x89;
    state.x124 ^= state.x48;
    state.x124 ^= state.x58;
    state.x1 ^= state.x91;
    state.x116 ^= state.x1;
    state.x64 ^= state.x116;
    state.x91 = state.x31 | state.x91;
    state.x116 = state.x91 ^ state.x39;
    state.x116 &= ~state.x55;
    state.x116 ^= state.x68;
    state.x116 = state.x47 & ~state.x116;
    state.x116 ^= state.x98;
    state.x116 |= state.x89;
    state.x116 ^= state.x67;
    // x60 was read at 101, 194, 287 and elsewhere in its incoming value. All reads from here on
    // see this update.
    state.x60 ^= state.x116;
    // (x30 | x60) ^ x60 equals x30 & ~x60. With x30 = 1010 and x60 = 0110, this is 1110 ^ 0110 =
    // 1000.
    state.x116 = state.x30 | state.x60;
    state.x116 ^= state.x60;
    // x67, x68 and x48 all receive x60 & ~x30. Later steps change x68 and x48 separately, at 810
    // and 801.
    state.x67 = state.x60 & ~state.x30;
    state.x98 = state.x60 & ~state.x122;
    state.x68 = state.x60 & ~state.x30;
    state.x1 = state.x30 | state.x60;
    state.x48 = state.x60 & ~state.x30;
    state.x91 = state.x39 & state.x91;
    state.x91 ^= state.x164;
    state.x118 ^= state.x91;
    state.x118 = state.x47 & state.x118;
    state.x91 = state.x55 | state.x91;
    state.x91 ^= state.x104;
    state.x118 ^= state.x91;
    state.x118 &= ~state.x89;
    state.x118 ^= state.x64;
    state.x10 ^= state.x118;
    state.x77 &= ~state.x58;
    state.x77 ^= state.x70;
    state.x53 ^= state.x77;
    state.x77 = state.x29 ^ state.x53;
    state.x77 &= ~state.x37;
    state.x70 = state.x53 & state.x110;
    state.x70 &= ~state.x37;
    state.x118 = state.x53 & state.x145;
    state.x118 ^= state.x78;
    state.x118 &= ~state.x37;
    state.x64 = state.x53 & state.x78;
    state.x64 ^= state.x78;
    state.x91 = state.x53 & ~state.x29;
    state.x91 &= state.x37;
    // x104 is computed as x53 & ~x45 twice, because the first copy is used up by the XOR into x113
    // before it is rebuilt.
    state.x104 = state.x53 & ~state.x45;
    state.x113 ^= state.x104;
    state.x113 &= state.x61;
    state.x104 = state.x53 & ~state.x45;
    state.x104 ^= state.x94;
    state.x118 ^= state.x104;
    state.x113 ^= state.x118;
    state.x113 |= state.x7;
    state.x118 = state.x95 ^ state.x53;
    state.x118 ^= state.x37;
    state.x104 = state.x53 & ~state.x29;
    state.x104 ^= state.x29;
    state.x164 = state.x104 & ~state.x37;
    state.x164 ^= state.x78;
    state.x104 |= state.x37;
    state.x104 ^= state.x53;
    state.x104 &= state.x61;
    state.x104 ^= state.x164;
    state.x113 ^= state.x104;
    // After x2 changes, x113, x104 and x125 each start as x2 & ~x149 and then take different
    // paths.
    state.x2 ^= state.x113;
    state.x113 = state.x2 & ~state.x149;
    state.x104 = state.x2 & ~state.x149;
    state.x164 = state.x162 & state.x2;
    state.x164 |= state.x10;
    // (x2 & ~x149) ^ x2 equals x2 & x149. x2 = 1100 and x149 = 1010 give 0100 ^ 1100 = 1000.
    state.x125 = state.x2 & ~state.x149;
    state.x125 ^= state.x2;
    state.x112 = state.x86 & ~state.x2;
    state.x101 = state.x2 & ~state.x160;
    state.x101 &= ~state.x10;
    state.x103 = state.x53 & ~state.x29;
    state.x103 ^= state.x110;
    state.x73 ^= state.x103;
    state.x73 &= state.x61;
    state.x103 = state.x53 & state.x110;
    state.x103 ^= state.x78;
    state.x25 = state.x53 & state.x45;
    state.x91 ^= state.x25;
    state.x91 &= state.x61;
    state.x91 ^= state.x70;
    state.x91 |= state.x7;
    state.x25 |= state.x37;
    state.x25 ^= state.x64;
    state.x73 ^= state.x25;
    state.x95 &= state.x53;
    state.x95 ^= state.x29;
    state.x69 ^= state.x95;
    state.x69 = state.x61 & ~state.x69;
    state.x145 ^= state.x53;
    state.x95 = state.x53 & ~state.x110;
    state.x95 ^= state.x143;
    state.x95 = state.x37 & ~state.x95;
    state.x95 ^= state.x103;
    state.x87 ^= state.x95;
    state.x91 ^= state.x87;
    state.x4 ^= state.x91;
    state.x91 = state.x12 & state.x4;
    state.x87 = state.x4 & state.x26;
    state.x95 = state.x50 & state.x87;
    state.x111 ^= state.x87;
    // x25 = x4 & ~(x4 & ~x26) reduces to x4 & x26. For example x4 = 1100 and x26 = 1010 give 1000.
    state.x143 = state.x4 & ~state.x26;
    state.x25 = state.x4 & ~state.x143;
    state.x64 = state.x50 & ~state.x25;
    state.x70 = state.x50 & ~state.x143;
    state.x17 = state.x50 & state.x143;
    state.x142 = state.x50 & state.x143;
    state.x123 = state.x50 & state.x143;
    state.x123 ^= state.x26;
    state.x95 ^= state.x143;
    state.x158 = state.x50 & state.x143;
    state.x143 = state.x50 & ~state.x143;
    state.x143 ^= state.x26;
    state.x18 = state.x50 & ~state.x4;
    state.x18 ^= state.x4;
    state.x140 = state.x26 ^ state.x4;
    state.x70 ^= state.x140;
    state.x120 = state.x50 & ~state.x140;
    state.x120 ^= state.x87;
    state.x87 = state.x50 & state.x140;
    state.x87 ^= state.x25;
    state.x25 = state.x26 | state.x4;
    state.x158 ^= state.x25;
    state.x64 ^= state.x25;
    state.x141 = state.x50 & ~state.x4;
    state.x141 ^= state.x140;
    state.x79 = state.x50 & ~state.x4;
    state.x79 ^= state.x25;
    state.x25 = state.x26 & ~state.x4;
    state.x147 = state.x50 & state.x25;
    state.x142 ^= state.x25;
    state.x137 = state.x25 | state.x4;
    state.x128 = state.x50 & state.x137;
    state.x128 ^= state.x140;
    state.x131 = state.x50 & state.x137;
    state.x131 ^= state.x26;
    state.x154 = state.x53 & ~state.x94;
    state.x154 ^= state.x78;
    state.x154 |= state.x37;
    state.x154 ^= state.x103;
    state.x69 ^= state.x154;
    state.x69 &= ~state.x7;
    state.x69 ^= state.x73;
    // After x16 changes, x69 = (x16 & ~x32) ^ x32 equals x16 | x32, because the two parts never
    // share a set lane.
    state.x16 ^= state.x69;
    state.x69 = state.x16 & ~state.x32;
    state.x69 ^= state.x32;
    state.x73 = state.x16 & ~state.x32;
    state.x154 = state.x32 ^ state.x16;
    state.x103 = state.x16 & state.x32;
    state.x94 = state.x53 & ~state.x94;
    state.x94 ^= state.x110;
    state.x77 ^= state.x94;
    state.x94 = state.x61 & ~state.x77;
    state.x94 ^= state.x118;
    state.x77 = state.x61 & state.x77;
    state.x118 = state.x45 ^ state.x53;
    state.x118 &= ~state.x37;
    state.x118 ^= state.x145;
    state.x77 ^= state.x118;
    state.x77 &= ~state.x7;
    state.x77 ^= state.x94;
    state.x22 ^= state.x77;
    state.x77 = state.x60 | state.x22;
    state.x48 ^= state.x77;
    state.x94 = state.x77 & ~state.x60;
    state.x94 = state.x30 | state.x94;
    state.x118 = state.x22 & state.x60;
    state.x145 = state.x30 | state.x118;
    state.x145 ^= state.x77;
    state.x110 = state.x30 | state.x118;
    state.x78 = state.x60 & ~state.x118;
    state.x132 = state.x78 ^ state.x30;
    state.x68 ^= state.x22;
    state.x82 = state.x22 ^ state.x60;
    state.x81 = state.x30 | state.x82;
    state.x81 ^= state.x118;
    state.x102 = state.x82 & ~state.x30;
    state.x102 ^= state.x77;
    state.x77 = state.x22 & ~state.x60;
    state.x110 ^= state.x77;
    state.x56 = state.x77 & ~state.x30;
    state.x56 ^= state.x60;
    state.x119 = state.x77 & ~state.x30;
    // Same as x77 &= ~x30. x56, x119 and x77 all hold this value until x56 takes x60 and x77 takes
    // x82.
    state.x77 = state.x77 & ~state.x30;
    state.x77 ^= state.x82;
    state.x88 ^= state.x146;
    state.x88 |= state.x28;
    state.x88 ^= state.x80;
    state.x80 = state.x58 & ~state.x88;
    state.x80 ^= state.x129;
    state.x49 ^= state.x80;
    state.x138 |= state.x49;
    state.x138 ^= state.x99;
    state.x138 |= state.x134;
    state.x72 |= state.x49;
    state.x72 ^= state.x127;
    state.x150 |= state.x49;
    state.x150 ^= state.x66;
    state.x150 &= ~state.x134;
    state.x144 &= ~state.x49;
    state.x144 ^= state.x100;
    state.x74 |= state.x49;
    state.x74 ^= state.x106;
    state.x74 |= state.x134;
    state.x74 ^= state.x144;
    state.x14 ^= state.x74;
    state.x74 = state.x14 | state.x30;
    state.x144 = state.x1 & ~state.x14;
    state.x155 |= state.x49;
    state.x155 ^= state.x163;
    state.x138 ^= state.x155;
    state.x0 ^= state.x138;
    state.x138 = state.x32 & ~state.x0;
    state.x138 = state.x8 & ~state.x138;
    state.x155 = state.x54 & ~state.x0;
    state.x163 = state.x54 & ~state.x0;
    state.x106 = state.x54 & state.x0;
    state.x100 = state.x54 & state.x0;
    state.x100 = state.x30 & ~state.x100;
    state.x66 = state.x54 & ~state.x0;
    state.x73 = state.x0 & state.x73;
    state.x154 &= ~state.x0;
    state.x127 = state.x54 & ~state.x0;
    state.x127 &= state.x30;
    state.x99 = state.x54 & ~state.x0;
    state.x13 &= ~state.x49;
    state.x13 ^= state.x153;
    state.x13 |= state.x134;
    state.x13 ^= state.x72;
    state.x36 ^= state.x13;
    state.x151 &= ~state.x49;
    state.x151 ^= state.x126;
    state.x150 ^= state.x151;
    state.x105 ^= state.x150;
    state.x150 = state.x105 & state.x160;
    state.x150 &= ~state.x2;
    state.x151 = state.x160 ^ state.x105;
    state.x151 |= state.x2;
    state.x126 = state.x105 & state.x34;
    state.x126 ^= state.x33;
    state.x33 = state.x126 & ~state.x2;
    state.x13 = state.x105 & state.x114;
    state.x13 |= state.x2;
    state.x72 = state.x105 & ~state.x92;
    state.x72 ^= state.x86;
    state.x112 ^= state.x72;
    state.x112 &= ~state.x10;
    state.x112 ^= state.x150;
    state.x150 = state.x105 & ~state.x34;
    state.x150 ^= state.x86;
    state.x13 ^= state.x150;
    state.x150 = state.x105 & state.x34;
    state.x150 ^= state.x34;
    state.x150 |= state.x2;
    state.x162 = state.x105 & state.x162;
    state.x151 ^= state.x162;
    state.x151 |= state.x10;
    state.x162 = state.x105 & state.x34;
    state.x162 ^= state.x160;
    state.x162 &= ~state.x2;
    state.x162 ^= state.x126;
    state.x162 &= ~state.x10;
    state.x162 ^= state.x13;
    state.x13 = state.x2 | state.x105;
    state.x13 &= state.x10;
    state.x126 = state.x105 & ~state.x86;
    state.x126 ^= state.x34;
    state.x153 = state.x2 | state.x126;
    state.x80 = state.x105 & ~state.x34;
    state.x80 |= state.x2;
    state.x80 ^= state.x126;
    state.x92 = state.x105 & ~state.x92;
    state.x92 ^= state.x160;
    state.x126 = state.x105 & state.x160;
    state.x126 ^= state.x26;
    state.x126 |= state.x2;
    state.x126 ^= state.x72;
    state.x101 ^= state.x126;
    state.x126 = state.x105 & ~state.x26;
    state.x126 ^= state.x86;
    state.x150 ^= state.x126;
    state.x13 ^= state.x150;
    state.x150 |= state.x10;
    state.x150 ^= state.x80;
    state.x33 ^= state.x126;
    state.x33 |= state.x10;
    state.x33 ^= state.x92;
    state.x92 = state.x105 & ~state.x160;
    state.x92 ^= state.x34;
    state.x92 &= ~state.x2;
    state.x151 ^= state.x92;
    state.x114 = state.x105 & state.x114;
    state.x114 ^= state.x160;
    state.x153 ^= state.x114;
    state.x164 ^= state.x153;
    state.x58 = state.x88 & ~state.x58;
    state.x58 ^= state.x129;
    // The updated x35 drives the remaining steps with x19, x27, x57, x3 and x43.
    state.x35 ^= state.x58;
    state.x161 |= state.x35;
    state.x161 ^= state.x133;
    state.x161 &= state.x43;
    state.x65 &= ~state.x35;
    state.x65 ^= state.x108;
    state.x75 |= state.x35;
    state.x75 ^= state.x97;
    state.x97 = state.x19 & ~state.x35;
    state.x108 = state.x19 & ~state.x97;
    state.x133 = state.x3 | state.x108;
    state.x58 = state.x27 | state.x108;
    state.x108 = state.x27 | state.x108;
    state.x108 = state.x57 & state.x108;
    state.x129 = state.x97 & ~state.x27;
    state.x129 ^= state.x97;
    state.x129 = state.x57 & state.x129;
    state.x157 &= ~state.x35;
    state.x157 ^= state.x152;
    state.x161 ^= state.x157;
    state.x6 ^= state.x161;
    // (x6 | x122) ^ x122 equals x6 & ~x122. x6 = 1100 and x122 = 1010 give 1110 ^ 1010 = 0100.
    // Both x157 and x161 then keep it only where x60 is set.
    state.x161 = state.x6 | state.x122;
    state.x161 ^= state.x122;
    state.x157 = state.x161 & state.x60;
    state.x161 = state.x161 & state.x60;
    state.x152 = state.x60 & ~state.x6;
    state.x152 = state.x52 & ~state.x152;
    state.x88 = state.x6 | state.x122;
    state.x153 = state.x88 & ~state.x60;
    state.x88 |= state.x60;
    state.x114 = state.x35 ^ state.x27;
    state.x114 = state.x57 & state.x114;
    state.x160 = state.x35 & ~state.x27;
    state.x160 = state.x19 ^ state.x160;
    state.x160 = state.x57 & ~state.x160;
    state.x160 = state.x19 ^ state.x160;
    state.x160 = state.x3 | state.x160;
    state.x160 ^= state.x129;
    state.x160 &= ~state.x11;
    state.x130 |= state.x35;
    state.x130 ^= state.x59;
    state.x130 = state.x43 & ~state.x130;
    state.x130 ^= state.x65;
    // Once x135 is updated, several prepared fields are cleared or extended by it before being
    // folded into x39, x45 and x134.
    state.x135 ^= state.x130;
    state.x151 &= ~state.x135;
    state.x151 ^= state.x13;
    // x39 was read at 370, 398 and many later lines in its incoming value. This XOR changes it
    // only after those reads.
    state.x39 ^= state.x151;
    state.x101 &= ~state.x135;
    state.x101 ^= state.x164;
    state.x45 ^= state.x101;
    state.x101 = state.x2 & ~state.x135;
    state.x112 |= state.x135;
    state.x112 ^= state.x162;
    state.x134 ^= state.x112;
    state.x33 |= state.x135;
    state.x33 ^= state.x150;
    state.x33 ^= state.x43;
    state.x125 &= ~state.x135;
    state.x76 |= state.x35;
    state.x76 ^= state.x107;
    state.x76 &= state.x43;
    state.x107 = state.x35 ^ state.x19;
    // x159 is read twice in a row: first its XOR with x57 goes to x150, and then x57 is ORed into
    // it.
    state.x159 ^= state.x107;
    state.x150 = state.x159 ^ state.x57;
    state.x159 |= state.x57;
    state.x112 = state.x35 & ~state.x19;
    state.x162 = state.x112 ^ state.x27;
    state.x162 ^= state.x57;
    state.x93 ^= state.x112;
    state.x108 ^= state.x93;
    state.x108 &= ~state.x3;
    state.x164 = state.x112 & ~state.x27;
    state.x151 = state.x112 & ~state.x27;
    state.x151 ^= state.x97;
    state.x58 ^= state.x112;
    state.x13 = state.x57 & ~state.x58;
    state.x13 ^= state.x151;
    state.x108 ^= state.x13;
    state.x58 &= state.x57;
    state.x13 = state.x35 & ~state.x27;
    state.x13 ^= state.x97;
    state.x114 ^= state.x13;
    state.x114 &= ~state.x3;
    state.x13 = state.x35 & ~state.x27;
    state.x13 = state.x57 & ~state.x13;
    state.x151 = state.x27 | state.x35;
    state.x151 ^= state.x97;
    // Final step. The fields written in these last lines, such as x13, x58, x108, x114, x130,
    // x151, x162 and x164, stay in state as they are when the method returns.
    state.x130 = state.x151 | state.x57;
  }
}
