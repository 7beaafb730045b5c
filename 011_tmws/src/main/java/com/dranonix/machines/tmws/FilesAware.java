/*
 * Declares one setter through which implementers receive a raw, untyped LinkedList.
 */
package com.dranonix.machines.tmws;

import java.util.LinkedList;

public interface FilesAware
{
/**
 * Elements arrive as Object, so implementers must cast them.
 */
public void setFiles(LinkedList filesLinkedList);
}
