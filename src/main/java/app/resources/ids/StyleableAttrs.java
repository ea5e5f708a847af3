/*
 * Holds two kinds of read-only data and no behaviour: 399 int constants with values from 0 to 66,
 * and 135 int arrays whose entries fall in two bands, 16842752 to 16844359 and 2130968591 to
 * 2130970223. Every array lists its entries in ascending order, so low-band entries always come
 * before high-band ones. The same entry often sits at different positions in different arrays. The
 * int constants are compile-time constants that the Java compiler copies into each class that
 * reads them, while the arrays are built once, when this class is first initialised. The shown
 * code ties no constant to any array, so what a value means comes only from where it is read.
 */
package app.resources.ids;

/**
 * Declared abstract and holding only static members, so it cannot be created with new and every
 * field is read as StyleableAttrs.NAME. Being abstract stops direct construction but not
 * subclassing, because no private constructor is declared.
 */
public abstract class StyleableAttrs {
	/**
	 * Each ATTR constant is a static final int with a literal initialiser, so javac inlines its
	 * value into every class that reads it. After changing one, recompile its readers, or they
	 * keep the old number. Equal values such as ATTR_1, ATTR_3 and ATTR_18, all 12, cannot be told
	 * apart at run time.
	 */
	public static final int   ATTR_1 = 12;
	/**
	 * One run of values climbs by one across scattered names. ATTR_8, ATTR_14, ATTR_22, ATTR_30
	 * and ATTR_39 hold 38 to 42, and the run goes on through ATTR_48 at 43 up to ATTR_142 at 56.
	 * ATTR_2 already holds 41 ahead of that run.
	 */
	public static final int   ATTR_2 = 41;
	public static final int   ATTR_3 = 12;
	public static final int   ATTR_4 = 10;
	public static final int   ATTR_5 = 3;
	public static final int   ATTR_6 = 17;
	public static final int   ATTR_7 = 2;
	public static final int   ATTR_8 = 38;
	public static final int   ATTR_9 = 13;
	public static final int   ATTR_10 = 15;
	public static final int   ATTR_11 = 11;
	public static final int   ATTR_12 = 18;
	public static final int   ATTR_13 = 3;
	public static final int   ATTR_14 = 39;
	public static final int   ATTR_15 = 14;
	/**
	 * Used as an array position, 0 reads the first entry of any non-empty array; for example,
	 * STYLEABLE_1[0] is 2130968688. STYLEABLE_4[0] throws ArrayIndexOutOfBoundsException because
	 * that array is empty.
	 */
	public static final int   ATTR_16 = 0;
	public static final int   ATTR_17 = 16;
	public static final int   ATTR_18 = 12;
	public static final int   ATTR_19 = 0;
	public static final int   ATTR_20 = 19;
	public static final int   ATTR_21 = 4;
	public static final int   ATTR_22 = 40;
	public static final int   ATTR_23 = 15;
	public static final int   ATTR_24 = 1;
	public static final int   ATTR_25 = 13;
	public static final int   ATTR_26 = 1;
	public static final int   ATTR_27 = 20;
	public static final int   ATTR_28 = 0;
	public static final int   ATTR_29 = 5;
	public static final int   ATTR_30 = 41;
	public static final int   ATTR_31 = 0;
	public static final int   ATTR_32 = 16;
	public static final int   ATTR_33 = 2;
	public static final int   ATTR_34 = 0;
	public static final int   ATTR_35 = 14;
	public static final int   ATTR_36 = 21;
	public static final int   ATTR_37 = 1;
	public static final int   ATTR_38 = 6;
	public static final int   ATTR_39 = 42;
	public static final int   ATTR_40 = 1;
	public static final int   ATTR_41 = 17;
	public static final int   ATTR_42 = 3;
	public static final int   ATTR_43 = 15;
	public static final int   ATTR_44 = 0;
	public static final int   ATTR_45 = 22;
	public static final int   ATTR_46 = 2;
	public static final int   ATTR_47 = 7;
	public static final int   ATTR_48 = 43;
	public static final int   ATTR_49 = 2;
	public static final int   ATTR_50 = 18;
	public static final int   ATTR_51 = 4;
	public static final int   ATTR_52 = 0;
	public static final int   ATTR_53 = 16;
	public static final int   ATTR_54 = 1;
	public static final int   ATTR_55 = 23;
	public static final int   ATTR_56 = 3;
	public static final int   ATTR_57 = 8;
	public static final int   ATTR_58 = 44;
	public static final int   ATTR_59 = 3;
	public static final int   ATTR_60 = 19;
	public static final int   ATTR_61 = 5;
	public static final int   ATTR_62 = 1;
	public static final int   ATTR_63 = 19;
	public static final int   ATTR_64 = 24;
	public static final int   ATTR_65 = 4;
	public static final int   ATTR_66 = 9;
	public static final int   ATTR_67 = 45;
	public static final int   ATTR_68 = 4;
	public static final int   ATTR_69 = 20;
	public static final int   ATTR_70 = 6;
	public static final int   ATTR_71 = 20;
	public static final int   ATTR_72 = 0;
	public static final int   ATTR_73 = 25;
	public static final int   ATTR_74 = 5;
	public static final int   ATTR_75 = 10;
	public static final int   ATTR_76 = 46;
	public static final int   ATTR_77 = 5;
	public static final int   ATTR_78 = 1;
	public static final int   ATTR_79 = 26;
	public static final int   ATTR_80 = 6;
	public static final int   ATTR_81 = 12;
	public static final int   ATTR_82 = 47;
	public static final int   ATTR_83 = 6;
	public static final int   ATTR_84 = 0;
	public static final int   ATTR_85 = 2;
	public static final int   ATTR_86 = 27;
	public static final int   ATTR_87 = 7;
	public static final int   ATTR_88 = 14;
	public static final int   ATTR_89 = 48;
	public static final int   ATTR_90 = 7;
	public static final int   ATTR_91 = 3;
	public static final int   ATTR_92 = 0;
	public static final int   ATTR_93 = 0;
	public static final int   ATTR_94 = 1;
	/**
	 * The run that climbs from 17 at ATTR_6 to 27 at ATTR_86 jumps here to 30. The values 28 and
	 * 29 first appear much later, at ATTR_291 and ATTR_301, so the values form no gap-free
	 * sequence and cannot be rebuilt by counting names.
	 */
	public static final int   ATTR_95 = 30;
	public static final int   ATTR_96 = 49;
	public static final int   ATTR_97 = 8;
	public static final int   ATTR_98 = 1;
	public static final int   ATTR_99 = 1;
	public static final int   ATTR_100 = 2;
	public static final int   ATTR_101 = 0;
	public static final int   ATTR_102 = 31;
	public static final int   ATTR_103 = 0;
	public static final int   ATTR_104 = 50;
	public static final int   ATTR_105 = 9;
	public static final int   ATTR_106 = 0;
	public static final int   ATTR_107 = 2;
	public static final int   ATTR_108 = 1;
	public static final int   ATTR_109 = 32;
	public static final int   ATTR_110 = 51;
	public static final int   ATTR_111 = 10;
	public static final int   ATTR_112 = 1;
	public static final int   ATTR_113 = 0;
	public static final int   ATTR_114 = 1;
	public static final int   ATTR_115 = 2;
	public static final int   ATTR_116 = 33;
	public static final int   ATTR_117 = 0;
	public static final int   ATTR_118 = 52;
	public static final int   ATTR_119 = 11;
	public static final int   ATTR_120 = 3;
	public static final int   ATTR_121 = 1;
	public static final int   ATTR_122 = 2;
	public static final int   ATTR_123 = 34;
	public static final int   ATTR_124 = 1;
	public static final int   ATTR_125 = 53;
	public static final int   ATTR_126 = 4;
	public static final int   ATTR_127 = 2;
	public static final int   ATTR_128 = 3;
	public static final int   ATTR_129 = 2;
	public static final int   ATTR_130 = 54;
	public static final int   ATTR_131 = 1;
	public static final int   ATTR_132 = 5;
	public static final int   ATTR_133 = 4;
	public static final int   ATTR_134 = 0;
	public static final int   ATTR_135 = 3;
	public static final int   ATTR_136 = 55;
	public static final int   ATTR_137 = 2;
	public static final int   ATTR_138 = 6;
	public static final int   ATTR_139 = 6;
	public static final int   ATTR_140 = 1;
	public static final int   ATTR_141 = 4;
	public static final int   ATTR_142 = 56;
	public static final int   ATTR_143 = 3;
	public static final int   ATTR_144 = 7;
	public static final int   ATTR_145 = 7;
	public static final int   ATTR_146 = 2;
	public static final int   ATTR_147 = 0;
	public static final int   ATTR_148 = 5;
	/**
	 * No constant holds 57 or 58. The high run goes from 56 at ATTR_142 straight to 59 here, then
	 * rises one step per few names to 66 at ATTR_194.
	 */
	public static final int   ATTR_149 = 59;
	public static final int   ATTR_150 = 4;
	public static final int   ATTR_151 = 8;
	public static final int   ATTR_152 = 3;
	public static final int   ATTR_153 = 8;
	public static final int   ATTR_154 = 3;
	public static final int   ATTR_155 = 1;
	public static final int   ATTR_156 = 6;
	public static final int   ATTR_157 = 60;
	public static final int   ATTR_158 = 5;
	public static final int   ATTR_159 = 9;
	public static final int   ATTR_160 = 4;
	public static final int   ATTR_161 = 9;
	public static final int   ATTR_162 = 4;
	public static final int   ATTR_163 = 2;
	public static final int   ATTR_164 = 7;
	public static final int   ATTR_165 = 61;
	public static final int   ATTR_166 = 6;
	public static final int   ATTR_167 = 10;
	public static final int   ATTR_168 = 5;
	public static final int   ATTR_169 = 0;
	public static final int   ATTR_170 = 8;
	public static final int   ATTR_171 = 62;
	public static final int   ATTR_172 = 7;
	public static final int   ATTR_173 = 11;
	public static final int   ATTR_174 = 0;
	public static final int   ATTR_175 = 0;
	public static final int   ATTR_176 = 9;
	public static final int   ATTR_177 = 63;
	public static final int   ATTR_178 = 8;
	public static final int   ATTR_179 = 12;
	public static final int   ATTR_180 = 1;
	public static final int   ATTR_181 = 1;
	public static final int   ATTR_182 = 10;
	public static final int   ATTR_183 = 64;
	public static final int   ATTR_184 = 13;
	public static final int   ATTR_185 = 2;
	public static final int   ATTR_186 = 2;
	public static final int   ATTR_187 = 11;
	public static final int   ATTR_188 = 65;
	public static final int   ATTR_189 = 0;
	public static final int   ATTR_190 = 14;
	public static final int   ATTR_191 = 3;
	public static final int   ATTR_192 = 3;
	public static final int   ATTR_193 = 12;
	/**
	 * 66 is the largest constant. As an array position it is in range only for arrays with more
	 * than 66 entries, such as STYLEABLE_18 with 127. For STYLEABLE_1, which has 29 entries, it
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int   ATTR_194 = 66;
	public static final int   ATTR_195 = 1;
	public static final int   ATTR_196 = 15;
	public static final int   ATTR_197 = 4;
	public static final int   ATTR_198 = 0;
	public static final int   ATTR_199 = 4;
	public static final int   ATTR_200 = 13;
	public static final int   ATTR_201 = 2;
	public static final int   ATTR_202 = 16;
	public static final int   ATTR_203 = 5;
	public static final int   ATTR_204 = 5;
	public static final int   ATTR_205 = 14;
	public static final int   ATTR_206 = 0;
	public static final int   ATTR_207 = 3;
	public static final int   ATTR_208 = 17;
	public static final int   ATTR_209 = 6;
	public static final int   ATTR_210 = 0;
	public static final int   ATTR_211 = 6;
	public static final int   ATTR_212 = 15;
	public static final int   ATTR_213 = 1;
	public static final int   ATTR_214 = 4;
	public static final int   ATTR_215 = 18;
	public static final int   ATTR_216 = 7;
	public static final int   ATTR_217 = 7;
	public static final int   ATTR_218 = 16;
	public static final int   ATTR_219 = 2;
	public static final int   ATTR_220 = 5;
	public static final int   ATTR_221 = 19;
	public static final int   ATTR_222 = 0;
	public static final int   ATTR_223 = 8;
	public static final int   ATTR_224 = 8;
	public static final int   ATTR_225 = 17;
	public static final int   ATTR_226 = 6;
	public static final int   ATTR_227 = 20;
	public static final int   ATTR_228 = 2;
	public static final int   ATTR_229 = 0;
	public static final int   ATTR_230 = 9;
	public static final int   ATTR_231 = 0;
	public static final int   ATTR_232 = 9;
	public static final int   ATTR_233 = 18;
	public static final int   ATTR_234 = 7;
	public static final int   ATTR_235 = 21;
	public static final int   ATTR_236 = 3;
	public static final int   ATTR_237 = 1;
	public static final int   ATTR_238 = 1;
	public static final int   ATTR_239 = 10;
	public static final int   ATTR_240 = 19;
	public static final int   ATTR_241 = 8;
	public static final int   ATTR_242 = 22;
	public static final int   ATTR_243 = 4;
	public static final int   ATTR_244 = 0;
	public static final int   ATTR_245 = 2;
	public static final int   ATTR_246 = 11;
	public static final int   ATTR_247 = 20;
	public static final int   ATTR_248 = 9;
	public static final int   ATTR_249 = 23;
	public static final int   ATTR_250 = 5;
	public static final int   ATTR_251 = 1;
	public static final int   ATTR_252 = 0;
	public static final int   ATTR_253 = 3;
	public static final int   ATTR_254 = 12;
	public static final int   ATTR_255 = 21;
	public static final int   ATTR_256 = 10;
	public static final int   ATTR_257 = 24;
	public static final int   ATTR_258 = 2;
	public static final int   ATTR_259 = 1;
	public static final int   ATTR_260 = 4;
	public static final int   ATTR_261 = 13;
	public static final int   ATTR_262 = 22;
	public static final int   ATTR_263 = 0;
	public static final int   ATTR_264 = 11;
	public static final int   ATTR_265 = 25;
	public static final int   ATTR_266 = 0;
	public static final int   ATTR_267 = 3;
	public static final int   ATTR_268 = 2;
	public static final int   ATTR_269 = 5;
	public static final int   ATTR_270 = 14;
	public static final int   ATTR_271 = 23;
	public static final int   ATTR_272 = 1;
	public static final int   ATTR_273 = 26;
	public static final int   ATTR_274 = 1;
	public static final int   ATTR_275 = 0;
	public static final int   ATTR_276 = 4;
	public static final int   ATTR_277 = 3;
	public static final int   ATTR_278 = 6;
	public static final int   ATTR_279 = 15;
	public static final int   ATTR_280 = 24;
	public static final int   ATTR_281 = 2;
	public static final int   ATTR_282 = 27;
	public static final int   ATTR_283 = 1;
	public static final int   ATTR_284 = 5;
	public static final int   ATTR_285 = 4;
	public static final int   ATTR_286 = 7;
	public static final int   ATTR_287 = 16;
	public static final int   ATTR_288 = 25;
	public static final int   ATTR_289 = 3;
	public static final int   ATTR_290 = 0;
	public static final int   ATTR_291 = 28;
	public static final int   ATTR_292 = 0;
	public static final int   ATTR_293 = 2;
	public static final int   ATTR_294 = 6;
	public static final int   ATTR_295 = 5;
	public static final int   ATTR_296 = 8;
	public static final int   ATTR_297 = 17;
	public static final int   ATTR_298 = 26;
	public static final int   ATTR_299 = 4;
	public static final int   ATTR_300 = 1;
	public static final int   ATTR_301 = 29;
	public static final int   ATTR_302 = 1;
	public static final int   ATTR_303 = 7;
	public static final int   ATTR_304 = 6;
	public static final int   ATTR_305 = 9;
	public static final int   ATTR_306 = 18;
	public static final int   ATTR_307 = 27;
	public static final int   ATTR_308 = 5;
	public static final int   ATTR_309 = 2;
	public static final int   ATTR_310 = 30;
	public static final int   ATTR_311 = 2;
	public static final int   ATTR_312 = 0;
	public static final int   ATTR_313 = 11;
	public static final int   ATTR_314 = 7;
	public static final int   ATTR_315 = 19;
	public static final int   ATTR_316 = 28;
	public static final int   ATTR_317 = 6;
	public static final int   ATTR_318 = 3;
	public static final int   ATTR_319 = 31;
	public static final int   ATTR_320 = 3;
	public static final int   ATTR_321 = 1;
	public static final int   ATTR_322 = 12;
	public static final int   ATTR_323 = 8;
	public static final int   ATTR_324 = 0;
	public static final int   ATTR_325 = 20;
	public static final int   ATTR_326 = 29;
	public static final int   ATTR_327 = 7;
	public static final int   ATTR_328 = 4;
	public static final int   ATTR_329 = 32;
	public static final int   ATTR_330 = 4;
	public static final int   ATTR_331 = 2;
	public static final int   ATTR_332 = 9;
	public static final int   ATTR_333 = 1;
	public static final int   ATTR_334 = 21;
	public static final int   ATTR_335 = 30;
	public static final int   ATTR_336 = 5;
	public static final int   ATTR_337 = 33;
	public static final int   ATTR_338 = 5;
	public static final int   ATTR_339 = 3;
	public static final int   ATTR_340 = 0;
	public static final int   ATTR_341 = 10;
	public static final int   ATTR_342 = 2;
	public static final int   ATTR_343 = 22;
	public static final int   ATTR_344 = 31;
	public static final int   ATTR_345 = 6;
	public static final int   ATTR_346 = 34;
	public static final int   ATTR_347 = 6;
	public static final int   ATTR_348 = 4;
	public static final int   ATTR_349 = 1;
	public static final int   ATTR_350 = 11;
	public static final int   ATTR_351 = 3;
	public static final int   ATTR_352 = 23;
	public static final int   ATTR_353 = 32;
	public static final int   ATTR_354 = 0;
	public static final int   ATTR_355 = 7;
	public static final int   ATTR_356 = 35;
	public static final int   ATTR_357 = 7;
	public static final int   ATTR_358 = 5;
	public static final int   ATTR_359 = 2;
	public static final int   ATTR_360 = 12;
	public static final int   ATTR_361 = 4;
	public static final int   ATTR_362 = 24;
	public static final int   ATTR_363 = 33;
	public static final int   ATTR_364 = 1;
	public static final int   ATTR_365 = 8;
	public static final int   ATTR_366 = 36;
	public static final int   ATTR_367 = 8;
	public static final int   ATTR_368 = 6;
	public static final int   ATTR_369 = 13;
	public static final int   ATTR_370 = 5;
	public static final int   ATTR_371 = 25;
	public static final int   ATTR_372 = 34;
	public static final int   ATTR_373 = 2;
	public static final int   ATTR_374 = 9;
	public static final int   ATTR_375 = 37;
	public static final int   ATTR_376 = 9;
	public static final int   ATTR_377 = 7;
	public static final int   ATTR_378 = 0;
	public static final int   ATTR_379 = 14;
	public static final int   ATTR_380 = 6;
	public static final int   ATTR_381 = 35;
	public static final int   ATTR_382 = 10;
	public static final int   ATTR_383 = 39;
	public static final int   ATTR_384 = 10;
	public static final int   ATTR_385 = 8;
	public static final int   ATTR_386 = 1;
	public static final int   ATTR_387 = 15;
	public static final int   ATTR_388 = 9;
	public static final int   ATTR_389 = 0;
	public static final int   ATTR_390 = 36;
	public static final int   ATTR_391 = 11;
	public static final int   ATTR_392 = 40;
	public static final int   ATTR_393 = 11;
	public static final int   ATTR_394 = 9;
	public static final int   ATTR_395 = 2;
	public static final int   ATTR_396 = 16;
	public static final int   ATTR_397 = 10;
	public static final int   ATTR_398 = 1;
	/**
	 * The last constant, 37, repeats the value of ATTR_375. Repeats are common across the whole
	 * list: 0 alone is held by dozens of names, from ATTR_16 to ATTR_389.
	 */
	public static final int   ATTR_399 = 37;

	/**
	 * Has 29 entries, so valid positions run from 0 to 28; STYLEABLE_1[28] is 2130970124. Arrays
	 * are not compile-time constants, so the first read of any STYLEABLE field initialises this
	 * class, which allocates all 135 arrays at once. The final modifier fixes only the array
	 * reference: elements can still be assigned, and every reader shares this one instance.
	 */
	public static final int[] STYLEABLE_1 = {
		2130968688, 2130968697, 2130968698, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915,
		2130968916, 2130968959, 2130968994, 2130968995, 2130969048, 2130969197, 2130969204, 2130969210,
		2130969211, 2130969215, 2130969259, 2130969328, 2130969470, 2130969629, 2130969732, 2130969771,
		2130969772, 2130969966, 2130969970, 2130970111, 2130970124
	};
	
	/**
	 * Has a single entry, readable only at position 0. The same value, 16842931, also opens
	 * STYLEABLE_40, STYLEABLE_65 and STYLEABLE_96, at position 0 each time because it is the
	 * smallest entry in each of them.
	 */
	public static final int[] STYLEABLE_2 = {
		16842931
	};
	
	/**
	 * Its single entry, 16843071, is also position 0 of STYLEABLE_25. In STYLEABLE_125 it sits at
	 * position 3, behind three smaller low-band entries.
	 */
	public static final int[] STYLEABLE_3 = {
		16843071
	};
	
	/**
	 * Empty, with a length of 0. A for-each loop over it runs zero times, and any indexed read
	 * throws ArrayIndexOutOfBoundsException. Code that takes length - 1 as the last position gets
	 * -1 here.
	 */
	public static final int[] STYLEABLE_4 = {
		
	};
	
	/**
	 * Five of its six entries also occur in STYLEABLE_1; only 2130968848 is found here and not
	 * there. A shared value keeps no fixed position: 2130970124 is STYLEABLE_5[5] but
	 * STYLEABLE_1[28], so a position worked out for one array must not be reused for another.
	 */
	public static final int[] STYLEABLE_5 = {
		2130968688, 2130968697, 2130968848, 2130969197, 2130969970, 2130970124
	};
	
	public static final int[] STYLEABLE_6 = {
		2130969084, 2130969265
	};
	
	/**
	 * Has one low-band entry and then seven high-band ones. Because of the ascending order,
	 * 16842994 has to sit at position 0 here, while in STYLEABLE_121 it sits at position 1, behind
	 * the smaller 16842754.
	 */
	public static final int[] STYLEABLE_7 = {
		16842994, 2130968754, 2130968755, 2130969457, 2130969458, 2130969624, 2130969869, 2130969874
	};
	
	/**
	 * Holds the same six values in the same order as STYLEABLE_116, yet the two are separate
	 * objects. STYLEABLE_8 == STYLEABLE_116 is false while java.util.Arrays.equals on them is
	 * true, and an element written into one leaves the other unchanged.
	 */
	public static final int[] STYLEABLE_8 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	
	/**
	 * 16843161 closes this two-entry array, opens STYLEABLE_10 and is the whole of STYLEABLE_117,
	 * so that one value sits at position 1, 0 and 0 respectively.
	 */
	public static final int[] STYLEABLE_9 = {
		16842960, 16843161
	};
	
	public static final int[] STYLEABLE_10 = {
		16843161, 16843849, 16843850, 16843851
	};
	
	public static final int[] STYLEABLE_11 = {
		16842964, 16843919, 16844096, 2130969048, 2130969085, 2130969447, 2130969448, 2130969924
	};
	
	public static final int[] STYLEABLE_12 = {
		2130969917, 2130969918, 2130969921, 2130969922
	};
	
	public static final int[] STYLEABLE_13 = {
		2130969441, 2130969442, 2130969443
	};
	
	public static final int[] STYLEABLE_14 = {
		16843033, 2130969907, 2130970109, 2130970110
	};
	
	public static final int[] STYLEABLE_15 = {
		16843074, 2130970105, 2130970106, 2130970107
	};
	
	public static final int[] STYLEABLE_16 = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	
	public static final int[] STYLEABLE_17 = {
		16842804, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969019, 2130969020,
		2130969021, 2130969022, 2130969024, 2130969025, 2130969026, 2130969027, 2130969052, 2130969119,
		2130969157, 2130969166, 2130969356, 2130969450, 2130970021, 2130970079
	};
	
	/**
	 * The longest array, with 127 entries at positions 0 to 126: its two low-band entries fill
	 * positions 0 and 1, and the high band fills 2 to 126. Inserting a value in the middle would
	 * move every later entry up by one, so a stored position past the insert would then read its
	 * neighbour.
	 */
	public static final int[] STYLEABLE_18 = {
		16842839, 16842926, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
		2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968605,
		2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613,
		2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621,
		2130968622, 2130968623, 2130968628, 2130968631, 2130968632, 2130968633, 2130968634, 2130968681,
		2130968726, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968759, 2130968760,
		2130968795, 2130968805, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867,
		2130968868, 2130968885, 2130968887, 2130968898, 2130968926, 2130968985, 2130968990, 2130968991,
		2130969000, 2130969005, 2130969031, 2130969032, 2130969037, 2130969038, 2130969045, 2130969210,
		2130969229, 2130969453, 2130969454, 2130969455, 2130969456, 2130969459, 2130969460, 2130969461,
		2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969685, 2130969688,
		2130969689, 2130969731, 2130969733, 2130969779, 2130969781, 2130969782, 2130969783, 2130969812,
		2130969817, 2130969819, 2130969820, 2130969887, 2130969892, 2130969983, 2130970044, 2130970046,
		2130970047, 2130970048, 2130970050, 2130970051, 2130970052, 2130970053, 2130970066, 2130970067,
		2130970127, 2130970128, 2130970130, 2130970131, 2130970192, 2130970207, 2130970208, 2130970209,
		2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216
	};
	
	public static final int[] STYLEABLE_19 = {
		2130968690, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130969212, 2130969213,
		2130969539, 2130969637, 2130970190, 2130970191
	};
	
	public static final int[] STYLEABLE_20 = {
		16843065, 2130969202, 2130969260, 2130969554, 2130969857, 2130969860, 2130970139, 2130970142,
		2130970144
	};
	
	/**
	 * Shares 2130969678, 2130969680 and 2130969681 with STYLEABLE_23 and STYLEABLE_57. They sit at
	 * positions 9 to 11 here, against 16 to 18 in STYLEABLE_23 and 3 to 5 in STYLEABLE_57.
	 */
	public static final int[] STYLEABLE_21 = {
		2130968699, 2130969048, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969205,
		2130969628, 2130969678, 2130969680, 2130969681
	};
	
	public static final int[] STYLEABLE_22 = {
		16843072, 2130969321
	};
	
	/**
	 * Has 22 entries. Positions 13 to 19 hold exactly the seven values of STYLEABLE_57 in the same
	 * order, so STYLEABLE_57[k] equals STYLEABLE_23[k + 13] for k from 0 to 6. For instance, k = 6
	 * gives 2130969684 at STYLEABLE_23[19].
	 */
	public static final int[] STYLEABLE_23 = {
		16843039, 16843040, 16843840, 2130968699, 2130968713, 2130968714, 2130968715, 2130968716,
		2130968717, 2130968719, 2130968720, 2130968721, 2130969175, 2130969496, 2130969497, 2130969498,
		2130969678, 2130969680, 2130969681, 2130969684, 2130969829, 2130969832
	};
	
	public static final int[] STYLEABLE_24 = {
		2130968640
	};
	
	/**
	 * Has 13 entries. Its tail 2130968917, 918, 920, 921 and 923 is a subset of STYLEABLE_110's
	 * run from 917 to 923, which also holds 919 and 922. So 2130968923 sits at position 12 here
	 * and at position 6 in STYLEABLE_110.
	 */
	public static final int[] STYLEABLE_25 = {
		16843071, 16843072, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777,
		2130968917, 2130968918, 2130968920, 2130968921, 2130968923
	};
	
	/**
	 * Has 42 entries: seven low-band values at positions 0 to 6, then 35 high-band values at
	 * positions 7 to 41.
	 */
	public static final int[] STYLEABLE_26 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968798, 2130968799,
		2130968803, 2130968804, 2130968806, 2130968807, 2130968808, 2130968810, 2130968811, 2130968812,
		2130968813, 2130968814, 2130968815, 2130968816, 2130968821, 2130968822, 2130968823, 2130968825,
		2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130969064,
		2130969203, 2130969216, 2130969221, 2130969795, 2130969829, 2130969832, 2130969865, 2130970068,
		2130970086
	};
	
	public static final int[] STYLEABLE_27 = {
		2130968797, 2130968817, 2130968818, 2130968819, 2130969825, 2130969875, 2130969877
	};
	
	public static final int[] STYLEABLE_28 = {
		2130969261, 2130969263, 2130969264
	};
	
	public static final int[] STYLEABLE_29 = {
		2130968837, 2130968840
	};
	
	public static final int[] STYLEABLE_30 = {
		2130968838, 2130969527, 2130969826
	};
	
	public static final int[] STYLEABLE_31 = {
		2130968852, 2130968853, 2130968854, 2130968924, 2130969087, 2130969088, 2130969089, 2130969090,
		2130969091, 2130969092, 2130969093, 2130969094, 2130969101, 2130969168, 2130969544, 2130969807,
		2130969809, 2130969925, 2130970111, 2130970113, 2130970114, 2130970121, 2130970126
	};
	
	public static final int[] STYLEABLE_32 = {
		2130969371, 2130969372
	};
	
	/**
	 * Holds 16844359, the largest low-band value in any array here, at position 2, just before the
	 * high band begins at position 3.
	 */
	public static final int[] STYLEABLE_33 = {
		16843173, 16843551, 16844359, 2130968641, 2130969352
	};
	
	public static final int[] STYLEABLE_34 = {
		16843015, 2130968750, 2130968761, 2130968762
	};
	
	/**
	 * One of four arrays, with STYLEABLE_36, STYLEABLE_38 and STYLEABLE_63, that share a long run
	 * of consecutive values beginning at 2130969373. Each has a different count of smaller entries
	 * and its own gaps, so the same run value lands at a different position in each.
	 */
	public static final int[] STYLEABLE_35 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968657, 2130968658,
		2130968708, 2130968709, 2130968710, 2130968790, 2130968906, 2130968907, 2130969018, 2130969133,
		2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
		2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150,
		2130969151, 2130969185, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
		2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
		2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
		2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
		2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
		2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
		2130969420, 2130969421, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
		2130969431, 2130969434, 2130969445, 2130969591, 2130969592, 2130969695, 2130969719, 2130969725,
		2130969773, 2130969774, 2130969775, 2130970161, 2130970163, 2130970165, 2130970197
	};
	
	/**
	 * Holds 2130969364 and 2130969439, which STYLEABLE_35 lacks. It stops at 2130969445, with none
	 * of the larger entries that STYLEABLE_35 carries after that value.
	 */
	public static final int[] STYLEABLE_36 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968708, 2130968709, 2130968710,
		2130968790, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968903, 2130968906,
		2130968907, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
		2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148,
		2130969149, 2130969150, 2130969151, 2130969185, 2130969364, 2130969373, 2130969374, 2130969375,
		2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
		2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
		2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
		2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
		2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
		2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969425, 2130969426, 2130969427,
		2130969428, 2130969429, 2130969430, 2130969431, 2130969434, 2130969439, 2130969445
	};
	
	public static final int[] STYLEABLE_37 = {
		2130968909, 2130969724
	};
	
	/**
	 * Close to STYLEABLE_35, but it lacks 2130969391 and 2130969414 and adds 16843189, 16843190,
	 * 2130968902 and 2130968983. Past each of those points the shared values shift position, so a
	 * position computed for STYLEABLE_35 does not carry over.
	 */
	public static final int[] STYLEABLE_38 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968657, 2130968658, 2130968708, 2130968709, 2130968710, 2130968790, 2130968902, 2130968906,
		2130968907, 2130968983, 2130969018, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
		2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
		2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969185, 2130969373, 2130969374,
		2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
		2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
		2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
		2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
		2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969415, 2130969416,
		2130969417, 2130969418, 2130969420, 2130969421, 2130969425, 2130969426, 2130969427, 2130969428,
		2130969429, 2130969430, 2130969431, 2130969434, 2130969445, 2130969591, 2130969592, 2130969695,
		2130969719, 2130969725, 2130969775, 2130970163, 2130970165
	};
	
	public static final int[] STYLEABLE_39 = {
		2130969351, 2130969923
	};
	
	public static final int[] STYLEABLE_40 = {
		16842931, 2130969368, 2130969369, 2130969370, 2130969419, 2130969432, 2130969433
	};
	
	public static final int[] STYLEABLE_41 = {
		2130968679, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960,
		2130968961, 2130968962, 2130969550
	};
	
	public static final int[] STYLEABLE_42 = {
		2130968666, 2130968667, 2130968707, 2130968860, 2130969023, 2130969173, 2130969886, 2130970093
	};
	
	/**
	 * Its single entry, 2130969048, appears in at least eight other arrays, for example at
	 * STYLEABLE_1[12], STYLEABLE_11[3] and STYLEABLE_21[1].
	 */
	public static final int[] STYLEABLE_43 = {
		2130969048
	};
	
	public static final int[] STYLEABLE_44 = {
		2130968851, 2130969048, 2130969095, 2130969203, 2130969865, 2130969871
	};
	
	public static final int[] STYLEABLE_45 = {
		2130968711, 2130968712
	};
	
	public static final int[] STYLEABLE_46 = {
		16842766, 2130968699, 2130968700, 2130968725, 2130969048, 2130969064, 2130969107, 2130969110,
		2130969203, 2130969214, 2130969541, 2130969750, 2130969795, 2130969829, 2130969832, 2130969865,
		2130970182
	};
	
	/**
	 * Consists only of the first entry of STYLEABLE_45, so 2130968711 is at position 0 in both.
	 */
	public static final int[] STYLEABLE_47 = {
		2130968711
	};
	
	public static final int[] STYLEABLE_48 = {
		2130969339, 2130969451
	};
	
	/**
	 * Holds seven consecutive values with no gaps, so entry k equals 2130969158 + k for k from 0
	 * to 6; entry 6 is 2130969164.
	 */
	public static final int[] STYLEABLE_49 = {
		2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164
	};
	
	public static final int[] STYLEABLE_50 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969156, 2130969165, 2130969166, 2130969167,
		2130970170
	};
	
	public static final int[] STYLEABLE_51 = {
		16843017, 16843264, 2130969169
	};
	
	public static final int[] STYLEABLE_52 = {
		16842755, 16842960, 16842961
	};
	
	/**
	 * Equals STYLEABLE_52 without 16842960, so 16842961 moves from position 2 there to position 1
	 * here.
	 */
	public static final int[] STYLEABLE_53 = {
		16842755, 16842961
	};
	
	public static final int[] STYLEABLE_54 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051
	};
	
	public static final int[] STYLEABLE_55 = {
		16843173, 16844052
	};
	
	public static final int[] STYLEABLE_56 = {
		2130968643, 2130968722, 2130968743, 2130968925, 2130968945, 2130969230, 2130969231, 2130969232,
		2130969233, 2130969671, 2130969797, 2130969798, 2130969799, 2130970199
	};
	
	public static final int[] STYLEABLE_57 = {
		2130969496, 2130969497, 2130969498, 2130969678, 2130969680, 2130969681, 2130969684
	};
	
	public static final int[] STYLEABLE_58 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130968952, 2130969171, 2130969591, 2130969593, 2130970161, 2130970163,
		2130970165
	};
	
	/**
	 * Shares its first 16 entries, in order, with STYLEABLE_61; only the five-entry tails differ,
	 * 2130970201 to 2130970205 here against 2130970200 to 2130970204 there. So 2130970201 is at
	 * position 16 here and at position 17 in STYLEABLE_61.
	 */
	public static final int[] STYLEABLE_59 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968952, 2130969171, 2130969591, 2130969593, 2130970163, 2130970165, 2130970201,
		2130970202, 2130970203, 2130970204, 2130970205
	};
	
	public static final int[] STYLEABLE_60 = {
		2130968952, 2130969018, 2130969171, 2130969349, 2130969593, 2130969695, 2130969703, 2130969704,
		2130969705, 2130969706, 2130969878, 2130970163
	};
	
	public static final int[] STYLEABLE_61 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968952, 2130969171, 2130969591, 2130969593, 2130970163, 2130970165, 2130970200,
		2130970201, 2130970202, 2130970203, 2130970204
	};
	
	public static final int[] STYLEABLE_62 = {
		2130969171, 2130969593, 2130969594, 2130969595, 2130969640, 2130969642, 2130969643, 2130970167,
		2130970168, 2130970169, 2130970194, 2130970195, 2130970196
	};
	
	/**
	 * Carries the run that starts at 2130969373 as STYLEABLE_35 does, but without 2130969407. So
	 * each run value after that point sits one place nearer the start of the run than it does in
	 * STYLEABLE_35.
	 */
	public static final int[] STYLEABLE_63 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968708, 2130968709, 2130968710, 2130968790, 2130968906, 2130968907, 2130969185, 2130969373,
		2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
		2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
		2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
		2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
		2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
		2130969415, 2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969425, 2130969426,
		2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969434, 2130969445, 2130969540,
		2130969546, 2130969553, 2130969559
	};
	
	public static final int[] STYLEABLE_64 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968995, 2130969003, 2130969547, 2130969864
	};
	
	public static final int[] STYLEABLE_65 = {
		16842931, 16842996, 16842997, 16843137
	};
	
	public static final int[] STYLEABLE_66 = {
		2130969258, 2130969262
	};
	
	public static final int[] STYLEABLE_67 = {
		16843436, 16843437
	};
	
	/**
	 * Holds four consecutive values, so entry k equals 2130968691 + k for k from 0 to 3.
	 */
	public static final int[] STYLEABLE_68 = {
		2130968691, 2130968692, 2130968693, 2130968694
	};
	
	/**
	 * Holds six consecutive values, so entry k equals 2130969499 + k for k from 0 to 5; entry 5 is
	 * 2130969504.
	 */
	public static final int[] STYLEABLE_69 = {
		2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504
	};
	
	public static final int[] STYLEABLE_70 = {
		16843296, 2130969872, 2130969873
	};
	
	/**
	 * Its four consecutive low-band entries, 16843191 to 16843194, also open STYLEABLE_74. They
	 * sit at positions 1 to 4 here, behind 16842964, and at positions 0 to 3 there.
	 */
	public static final int[] STYLEABLE_71 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968699, 2130968700, 2130968933,
		2130969048, 2130969215, 2130969217, 2130969218, 2130969219, 2130969222, 2130969223, 2130969795,
		2130969829, 2130969832, 2130969953, 2130969956
	};
	
	/**
	 * Shares only 2130969825 and 2130969877 with STYLEABLE_27. They sit at positions 1 and 2 here
	 * and at positions 4 and 6 there.
	 */
	public static final int[] STYLEABLE_72 = {
		2130968796, 2130969825, 2130969877
	};
	
	/**
	 * Its last entry, at position 9, is 2130970223, the largest value in any array here.
	 */
	public static final int[] STYLEABLE_73 = {
		16843277, 2130968971, 2130968972, 2130968973, 2130968974, 2130969635, 2130969780, 2130970221,
		2130970222, 2130970223
	};
	
	public static final int[] STYLEABLE_74 = {
		16843191, 16843192, 16843193, 16843194, 2130969319, 2130969332, 2130969333, 2130969340,
		2130969341, 2130969345
	};
	
	public static final int[] STYLEABLE_75 = {
		16843237, 2130968774, 2130968798, 2130968800, 2130968801, 2130968802, 2130968803, 2130969795,
		2130969829, 2130969832, 2130969919, 2130969953, 2130969956
	};
	
	public static final int[] STYLEABLE_76 = {
		2130968761, 2130968789, 2130970183
	};
	
	public static final int[] STYLEABLE_77 = {
		2130968996, 2130969001, 2130969002, 2130969004, 2130969357
	};
	
	/**
	 * Equals STYLEABLE_76 without its middle entry, 2130968789. So 2130970183 moves from position
	 * 2 there to position 1 here, and it is also the only entry of STYLEABLE_120.
	 */
	public static final int[] STYLEABLE_78 = {
		2130968761, 2130970183
	};
	
	/**
	 * The pair 2130969829, 2130969832 recurs as adjacent entries in many arrays, among them
	 * STYLEABLE_23 at positions 20 and 21, STYLEABLE_110 at 7 and 8, and STYLEABLE_96 at 28 and
	 * 29. Here the pair stands alone at positions 0 and 1.
	 */
	public static final int[] STYLEABLE_79 = {
		2130969829, 2130969832
	};
	
	public static final int[] STYLEABLE_80 = {
		16843958, 16844159, 2130969450
	};
	
	/**
	 * Has the same last two entries as STYLEABLE_80; only position 0 differs, holding 16842804
	 * here against 16843958 there.
	 */
	public static final int[] STYLEABLE_81 = {
		16842804, 16844159, 2130969450
	};
	
	public static final int[] STYLEABLE_82 = {
		2130968839, 2130969350
	};
	
	public static final int[] STYLEABLE_83 = {
		2130969471, 2130969473, 2130969628, 2130969967, 2130970112
	};
	
	public static final int[] STYLEABLE_84 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	
	public static final int[] STYLEABLE_85 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968604, 2130968624, 2130968626, 2130968642, 2130968910,
		2130969222, 2130969223, 2130969638, 2130969858, 2130970133
	};
	
	public static final int[] STYLEABLE_86 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969749, 2130969960
	};
	
	/**
	 * Holds six consecutive values, so entry k equals 2130969561 + k for k from 0 to 5.
	 */
	public static final int[] STYLEABLE_87 = {
		2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566
	};
	
	public static final int[] STYLEABLE_88 = {
		2130968657, 2130968658, 2130969018, 2130969590, 2130969592, 2130969695, 2130969773, 2130969774,
		2130969775, 2130970163
	};
	
	public static final int[] STYLEABLE_89 = {
		2130969641, 2130969644
	};
	
	public static final int[] STYLEABLE_90 = {
		2130968663, 2130968951, 2130969364, 2130969568, 2130969591, 2130969866
	};
	
	public static final int[] STYLEABLE_91 = {
		2130968975, 2130969365
	};
	
	/**
	 * Holds three consecutive values, 2130970018 to 2130970020, at positions 0 to 2.
	 */
	public static final int[] STYLEABLE_92 = {
		2130970018, 2130970019, 2130970020
	};
	
	public static final int[] STYLEABLE_93 = {
		16843093, 16843097, 16843173, 2130969495, 2130969829
	};
	
	public static final int[] STYLEABLE_94 = {
		2130968699, 2130969048, 2130969317, 2130969318, 2130969323, 2130969324, 2130969329, 2130969330,
		2130969331, 2130969343, 2130969344, 2130969345, 2130969355, 2130969548
	};
	
	public static final int[] STYLEABLE_95 = {
		2130969189, 2130969327, 2130969549, 2130969678, 2130969684
	};
	
	/**
	 * Has 35 entries at positions 0 to 34: four low-band values at positions 0 to 3, then 31
	 * high-band values.
	 */
	public static final int[] STYLEABLE_96 = {
		16842931, 16842964, 16842973, 16843039, 2130968728, 2130969001, 2130969002, 2130969029,
		2130969048, 2130969189, 2130969318, 2130969320, 2130969322, 2130969323, 2130969324, 2130969326,
		2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
		2130969342, 2130969345, 2130969346, 2130969548, 2130969829, 2130969832, 2130969961, 2130969962,
		2130969963, 2130969964, 2130970134
	};
	
	public static final int[] STYLEABLE_97 = {
		2130968836, 2130970016
	};
	
	public static final int[] STYLEABLE_98 = {
		2130968680, 2130969014, 2130969016, 2130969017, 2130969449, 2130969536, 2130969545, 2130969596,
		2130969633, 2130969646, 2130969796, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
		2130970135, 2130970136, 2130970137
	};
	
	public static final int[] STYLEABLE_99 = {
		16843126, 16843465, 2130969670
	};
	
	public static final int[] STYLEABLE_100 = {
		2130969916
	};
	
	public static final int[] STYLEABLE_101 = {
		16842972, 16843551, 2130969407, 2130969591, 2130970197
	};
	
	/**
	 * Its single entry, 2130969527, is also position 1 of STYLEABLE_30.
	 */
	public static final int[] STYLEABLE_102 = {
		2130969527
	};
	
	public static final int[] STYLEABLE_103 = {
		2130969555, 2130970186
	};
	
	public static final int[] STYLEABLE_104 = {
		2130969677, 2130969683
	};
	
	public static final int[] STYLEABLE_105 = {
		16842948, 16842987, 16842993, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
		2130969366, 2130969794, 2130969885, 2130969908
	};
	
	public static final int[] STYLEABLE_106 = {
		2130969286
	};
	
	public static final int[] STYLEABLE_107 = {
		2130968718
	};
	
	public static final int[] STYLEABLE_108 = {
		16842970, 16843039, 16843296, 16843364, 2130968841, 2130968901, 2130968977, 2130969177,
		2130969224, 2130969363, 2130969776, 2130969777, 2130969810, 2130969811, 2130969965, 2130969974,
		2130970198
	};
	
	/**
	 * Holds ten values from 2130968928 to 2130968938, with 2130968933 missing. So entry k equals
	 * 2130968928 + k only up to k = 4; from k = 5 on it is 2130968929 + k, and entry 9 is
	 * 2130968938.
	 */
	public static final int[] STYLEABLE_109 = {
		2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936,
		2130968937, 2130968938
	};
	
	public static final int[] STYLEABLE_110 = {
		2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130969829,
		2130969832, 2130969953, 2130969956
	};
	
	public static final int[] STYLEABLE_111 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969186, 2130969187, 2130969353, 2130969354,
		2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970102, 2130970103, 2130970104,
		2130970108, 2130970139, 2130970140, 2130970141, 2130970143
	};
	
	public static final int[] STYLEABLE_112 = {
		2130969880, 2130969881, 2130969882
	};
	
	public static final int[] STYLEABLE_113 = {
		16843039, 2130968625, 2130968660, 2130968695, 2130968699, 2130968700, 2130969048, 2130969537
	};
	
	public static final int[] STYLEABLE_114 = {
		16842930, 16843126, 16843131, 16843362, 2130969732
	};
	
	/**
	 * Its high-band entry, 2130968908, is also position 0 of STYLEABLE_131, while here it sits at
	 * position 1.
	 */
	public static final int[] STYLEABLE_115 = {
		16842960, 2130968908
	};
	
	/**
	 * Built as its own array when the class is initialised, even though its contents match
	 * STYLEABLE_8 entry for entry, so it takes its own allocation.
	 */
	public static final int[] STYLEABLE_116 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	
	public static final int[] STYLEABLE_117 = {
		16843161
	};
	
	public static final int[] STYLEABLE_118 = {
		2130968978
	};
	
	public static final int[] STYLEABLE_119 = {
		16843044, 16843045, 16843074, 2130969868, 2130969901, 2130969979, 2130969980, 2130969984,
		2130970099, 2130970100, 2130970101, 2130970138, 2130970145, 2130970146
	};
	
	public static final int[] STYLEABLE_120 = {
		2130970183
	};
	
	public static final int[] STYLEABLE_121 = {
		16842754, 16842994, 16843087
	};
	
	/**
	 * Holds 26 values climbing by one from 2130969987, except that 2130970009 and 2130970011 are
	 * missing. So the last entry, at position 25, is 2130970014 rather than 2130969987 + 25 =
	 * 2130970012.
	 */
	public static final int[] STYLEABLE_122 = {
		2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994,
		2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002,
		2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970010, 2130970012,
		2130970013, 2130970014
	};
	
	public static final int[] STYLEABLE_123 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969157, 2130969166, 2130970021, 2130970079
	};
	
	public static final int[] STYLEABLE_124 = {
		2130970074
	};
	
	public static final int[] STYLEABLE_125 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968732, 2130968733,
		2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741,
		2130968742, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969056,
		2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969072, 2130969073, 2130969075,
		2130969076, 2130969077, 2130969079, 2130969080, 2130969086, 2130969198, 2130969199, 2130969200,
		2130969201, 2130969206, 2130969207, 2130969208, 2130969209, 2130969690, 2130969691, 2130969692,
		2130969693, 2130969694, 2130969721, 2130969722, 2130969723, 2130969746, 2130969747, 2130969748,
		2130969829, 2130969832, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969971,
		2130969972, 2130969973
	};
	
	/**
	 * Starts with 16842804, as STYLEABLE_16, STYLEABLE_17, STYLEABLE_26, STYLEABLE_81 and
	 * STYLEABLE_128 also do. As the smallest value in each of them, it sits at position 0 every
	 * time.
	 */
	public static final int[] STYLEABLE_126 = {
		16842804, 2130969062, 2130969063
	};
	
	/**
	 * Repeats STYLEABLE_1's six consecutive values 2130968911 to 2130968916, at positions 5 to 10
	 * here against positions 3 to 8 in STYLEABLE_1.
	 */
	public static final int[] STYLEABLE_127 = {
		16842927, 16843072, 2130968753, 2130968849, 2130968850, 2130968911, 2130968912, 2130968913,
		2130968914, 2130968915, 2130968916, 2130969470, 2130969472, 2130969538, 2130969548, 2130969626,
		2130969627, 2130969732, 2130969966, 2130969968, 2130969969, 2130970111, 2130970115, 2130970116,
		2130970117, 2130970118, 2130970119, 2130970120, 2130970122, 2130970123
	};
	
	public static final int[] STYLEABLE_128 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968699
	};
	
	public static final int[] STYLEABLE_129 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130970161
	};
	
	public static final int[] STYLEABLE_130 = {
		16842960, 2130968687, 2130968904, 2130968905, 2130969035, 2130969365, 2130969588, 2130969695,
		2130969909, 2130970162, 2130970164
	};
	
	/**
	 * Entries 1 to 4 are the consecutive run 2130969789 to 2130969792, so entry k equals
	 * 2130969788 + k for k from 1 to 4.
	 */
	public static final int[] STYLEABLE_131 = {
		2130968908, 2130969789, 2130969790, 2130969791, 2130969792
	};
	
	/**
	 * Its first entry, 16842752, is the smallest value in any array here.
	 */
	public static final int[] STYLEABLE_132 = {
		16842752, 16842970, 2130969679, 2130969682, 2130970091
	};
	
	/**
	 * Shares 2130968699 and 2130968700 with other arrays. The pair sits at positions 1 and 2 here
	 * and in STYLEABLE_46, at 4 and 5 in STYLEABLE_113, and at 6 and 7 in STYLEABLE_71.
	 */
	public static final int[] STYLEABLE_133 = {
		16842964, 2130968699, 2130968700
	};
	
	/**
	 * Its single entry, 16842948, is position 0 of STYLEABLE_35, STYLEABLE_36, STYLEABLE_38,
	 * STYLEABLE_63 and STYLEABLE_105, and position 1 of STYLEABLE_64.
	 */
	public static final int[] STYLEABLE_134 = {
		16842948
	};
	
	/**
	 * The last array has three low-band entries. 16842960 is at position 0 here, as in STYLEABLE_9
	 * and STYLEABLE_115, and at position 1 in STYLEABLE_52 and STYLEABLE_84. 16842994 is at
	 * position 1 here, as it is in STYLEABLE_121.
	 */
	public static final int[] STYLEABLE_135 = {
		16842960, 16842994, 16842995
	};
}
