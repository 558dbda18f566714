// Stand-in for the CCAvenue India SDK (not served): a saved-card (vault) setting. Saved cards live on
// CCAvenue's server, so the stand-in never has any; callers only name the type.
package com.ccavenue.indiasdk.model;

public class CCVaultSettingList {
}
