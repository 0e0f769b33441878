// Stand-in for vivo's ad SDK location (served by no registry here).
package com.vivo.mobilead.model;

public class VLocation {
}
