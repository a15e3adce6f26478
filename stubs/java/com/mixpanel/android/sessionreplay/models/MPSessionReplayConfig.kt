// Stand-in for Mixpanel session replay (com.mixpanel.android.sessionreplay), which no registry
// serves here: only the members this app and the committed MPSessionReplay.kt call. It records
// nothing.
package com.mixpanel.android.sessionreplay.models

/** Session replay settings; the app uses only the defaults, so there is nothing to set. */
public class MPSessionReplayConfig()
