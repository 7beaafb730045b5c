package com.dranonix.machines.sample;

/**
 * A class whose static initializer fails when it is loaded.
 */
public class Unready
{
static final int START=Integer.parseInt("later");
}
