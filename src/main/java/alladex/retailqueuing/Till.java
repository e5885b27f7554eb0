package alladex.retailqueuing;

import java.util.LinkedList;
import java.util.Queue;
import java.util.TreeMap;

import alladex.util.ConfigFile;

public class Till {	
	private Queue <Customer> queue;		//customers awaiting checkout
	private Customer nowServing;		//current customer being served
	private Customer lastServed;		//Store for return once item complete
	private double tPerItem;			//Item scanning duration (min)
	private double tToPay;				//Payment processing duration (min)
	private double tStart;				//Time beginning of service for current customer
	private double tService;			//Duration of service for current customer
	private TreeMap<Integer, Integer> queueTbl;

	public Till(double _tPerItem, double _tToPay) {
		if (_tPerItem <= 0 || _tToPay <= 0) {
			throw new IllegalArgumentException("Till: Bad config option.");
		}

		queue = new LinkedList<Customer>();
		nowServing = null;
		lastServed = null;

		tPerItem = _tPerItem;
		tToPay = _tToPay;
		tStart = -1;		//until needed
		tService = -1;
		queueTbl = new TreeMap<Integer, Integer>();
	}

	public Till(ConfigFile config) {
		this(config.getDouble("itemTime"),
			config.getDouble("payTime"));
	}

	//Add new customer to queue
	public void addCustomer(Customer cust) {
		queue.add(cust);
	}

	//Start serving the next customer if idle,
	//or finish the current one once its service time has passed
	public void serve(double tnow) {
		if (nowServing == null) {
			//Only if queue is not empty
			if (!queue.isEmpty()) {
				nowServing = queue.remove();
				nowServing.setService(tnow);
				tStart = tnow;
				tService = tPerItem * nowServing.getCartSize() + tToPay;
			}
		} else if (tnow - tStart >= tService) {
		//Finished customer is kept until fetched with getLastServed
			nowServing.setCheckout(tnow);
			lastServed = nowServing;
			nowServing = null;
			tStart = -1;
			tService = -1;
		}
		tallyQueueLength();
	}

	//Histogram of # of customers/till
	private void tallyQueueLength() {
		int n = queue.size();
		if (queueTbl.containsKey(n)) {
			queueTbl.replace(n, queueTbl.get(n)+1);
		} else {
			queueTbl.put(n, 1);
		}
	}

	public TreeMap getQueueLengthTable() {
		//Fill in empty items, since txt output can't include nulls anyway
		int maxval = queueTbl.lastKey();
		for(int i = 0; i < maxval; i++) {
			if (!queueTbl.containsKey(i)) {
				queueTbl.put(i, 0);
			}
		}
		return queueTbl;
	}

	//Return number of customers in queue, including the one being served
	//Note: unlike #customers served, 0 can be returned
	public int getQueueLength() {
		int size = queue.size();
		if (nowServing != null) { size++; }
		return size;
	}

	//Returns last customer served and clears it
	public Customer getLastServed() {
		Customer lastcust = lastServed;
		lastServed = null;
		return lastcust;
	}
}
