// Stand-in for the OpenFeint SDK (not available here): empty delegate base class.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
