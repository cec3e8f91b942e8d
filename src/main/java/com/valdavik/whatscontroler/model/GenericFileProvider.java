package com.valdavik.whatscontroler.model;

import c.h.j.b_2;

/**
 * Adds nothing to b_2; exists only so it can be named as its own class.
 */
public class GenericFileProvider extends b_2 {
}
