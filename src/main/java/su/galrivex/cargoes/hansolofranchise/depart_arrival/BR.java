/*
 * Integer ids of the bindable properties: 0 is _all, 1 is viewModel.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
