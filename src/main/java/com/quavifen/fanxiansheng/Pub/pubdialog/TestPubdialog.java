/*
 * Holds an empty public class with no members or behaviour.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

public class TestPubdialog {
}
