/* Stand-in for the billing SDK's native library (megjb): it loads and does nothing. */
