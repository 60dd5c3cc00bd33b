/* Stand-in for WiEngine's native libraries libwiengine.so and libwiengine_binding.so: the engine's
 * Java stand-in in stubs/ does its work, so the libraries the activity loads are empty. */
