package com.telneren.awashbankAgentapp.receivers;

import b.h.c.b_2;

/**
 * Empty subclass whose only purpose is a class name of its own to declare in the manifest.
 */
public class GenericFileProvider extends b_2 {
}
