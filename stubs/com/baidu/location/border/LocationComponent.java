/*
 * Stand-in for the Baidu location SDK's LocationComponent, the interface ChinaBorder implements. Nothing is
 * called through it, so it declares nothing.
 */
package com.baidu.location.border;

public interface LocationComponent {
}
