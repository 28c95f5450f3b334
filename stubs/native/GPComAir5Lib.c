/* Stand-in for libGPComAir5Lib.so, the ComAir5 decoder's native library: AiTa only loads it,
   and the Java stand-in ComAir5Wrapper does the decoder's part. */
