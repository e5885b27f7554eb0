package alladex.retailqueuing;

//Keeps track of data associated with each customer
public class Customer {
	private int nitems;		//number of items/skus in their cart/basket
	private double tArrival;		//Time enter queue (mins)
	private double tService;		//Time start checkout (mins)
	private double tComplete;		//Time finish checkout (mins)

	public Customer(int _nitems, double _tArrival) {
		nitems = _nitems;
		tArrival = _tArrival;
		//Until known
		tService = -1;
		tComplete = -1;
	}

	//Add data upon starting service @ till
	public void setService(double _tService) {
		tService = _tService;
	}

	//Add data upon leaving till
	public void setCheckout(double _tComplete) {
		tComplete = _tComplete;
	}

	public int getCartSize() { return nitems; }

	public double getArrival() { return tArrival; }
	public double getService() { return tService; }
	public double getCheckout() { return tComplete; }

	//Text for CSV file header
	public static String getHeaderString() {
		return "nitems, tArrival, tService, tComplete";
	}

	public String toString() {
		return 	"" + nitems + ", " +
				tArrival + ", " +
				tService + ", " +
				tComplete;
	}
}
