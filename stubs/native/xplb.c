/*
 * Placeholder for xplb, a library of the tuning expert that the index tuning wizard only looks for
 * (VdkbItwObjectImpl.testForMissingDll) and never loads; the stand-in's work is all in xpcrto.
 */
