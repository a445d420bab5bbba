/*
 * Sentinel singleton: the static block calls the constructor, which stores the instance in
 * UNINITIALIZED.
 */
package unnamed;

final class UninitializedMarker {
    public static UninitializedMarker UNINITIALIZED;

    static

    {
        new UninitializedMarker();
    }

    private UninitializedMarker(){
        this.UNINITIALIZED=this;
    }




}
