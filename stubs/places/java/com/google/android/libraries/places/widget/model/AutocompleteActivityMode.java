// Stand-in for the Places SDK (only 6.x is served, without the API the app calls): how the search shows.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
