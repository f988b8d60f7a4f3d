// Stand-in for a measurement component that logs through the service's logger (obfuscated name in
// the first commit): j is the service.
package n2;

public final class z3_2 {
    public final f4 j;

    public z3_2(f4 service) {
        this.j = service;
    }
}
