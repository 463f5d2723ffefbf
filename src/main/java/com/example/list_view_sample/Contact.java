/*
 * An empty type with no fields or methods of its own.
 */
package com.example.list_view_sample;

public class Contact {
}
